// Stand-in for the app's servers (not the real backend): the routes the jobs call, each
// answered from the request and the in-memory store. Each part adds its jobs' endpoints here.
package com.obrivia.stubserver;

public final class StandInServer {
    private StandInServer() {
    }

    public static LocalServer create() {
        return new LocalServer();
    }
}
