package com.obrivia.jobs;

import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;

/** A test class's @ClassRule: starts the local stand-in server before Robolectric creates the application, stops it after the class. */
public final class StandInServerRule extends ExternalResource {
    private LocalServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
