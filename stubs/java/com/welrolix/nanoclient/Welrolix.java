// Stand-in for the Nanorep client SDK's entry class: only the members this app calls.
package com.welrolix.nanoclient;

public class Welrolix {
    public interface ErrorListener {
        void onError(com.welrolix.nanoclient.Connection.NRError error);
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Welrolix getInstance() {
        return null;
    }

    public com.welrolix.nanoclient.Response.NRConfiguration getNRConfiguration() {
        return new com.welrolix.nanoclient.Response.NRConfiguration();
    }

    /** Request timeout in seconds; 0 means the connection default. */
    public int getHttpRequestTimeout() {
        return 0;
    }
}
