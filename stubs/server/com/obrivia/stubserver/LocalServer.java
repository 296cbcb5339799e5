// Stand-in for the app's servers (not the real backend): a plain HTTP server on 127.0.0.1
// (okhttp3 mockwebserver) that records each request it is sent and answers each with 404. It
// holds no route: no request of the app reaches it, since ApiClient's requests fail in
// HeaderProvider before they are sent (README). The start command and the tests point the app's
// server-address setting (system property "obrivia.server") at it.
package com.obrivia.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LocalServer {
    /** The system property that holds the app's server address. */
    public static final String SERVER_PROPERTY = "obrivia.server";

    private final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> received = new ArrayList<>();

    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (received) {
                    received.add(request);
                }
                return new MockResponse().setResponseCode(404).setBody("{\"errors\":[{\"message\":\"not found\"}]}");
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/").toString();
        System.setProperty(SERVER_PROPERTY, url);
        return url;
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
