// Stand-in for the Nanorep client SDK's NRError: only the members this app calls.
package com.welrolix.nanoclient.Connection;

public class NRError {
    public static NRError error(String domain, int code, String description) {
        return new NRError();
    }
}
