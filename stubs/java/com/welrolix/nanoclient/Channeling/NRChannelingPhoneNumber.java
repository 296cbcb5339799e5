// Stand-in for the Nanorep client SDK's NRChannelingPhoneNumber: only the members this app calls.
package com.welrolix.nanoclient.Channeling;

public class NRChannelingPhoneNumber extends NRChanneling {
    public String getPhoneNumber() {
        return null;
    }
}
