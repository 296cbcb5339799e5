// Stand-in for the app's servers (not the real backend): makes the local server that the start
// command and the tests start; it records the requests it is sent and answers each with 404.
package com.obrivia.stubserver;

public final class StandInServer {
    private StandInServer() {
    }

    public static LocalServer create() {
        return new LocalServer();
    }
}
