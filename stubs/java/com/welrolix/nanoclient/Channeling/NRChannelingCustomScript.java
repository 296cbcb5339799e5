// Stand-in for the Nanorep client SDK's NRChannelingCustomScript: only the members this app calls.
package com.welrolix.nanoclient.Channeling;

public class NRChannelingCustomScript extends NRChanneling {
    public String getScriptContent() {
        return null;
    }
}
