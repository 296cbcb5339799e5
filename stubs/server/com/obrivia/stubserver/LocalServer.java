// Stand-in for the app's servers (not the real backend): a plain HTTP server on 127.0.0.1
// (okhttp3 mockwebserver) that answers the endpoints of the app's Retrofit interfaces from
// what it was sent and what it holds in memory. The start command and the tests point the
// app's server-address setting (system property "obrivia.server") at it.
package com.obrivia.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class LocalServer {
    /** The system property that holds the app's server address. */
    public static final String SERVER_PROPERTY = "obrivia.server";

    public interface Handler {
        MockResponse handle(RecordedRequest request, Matcher path, Map<String, Object> store);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.handler = handler;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    /** What the server holds: written by the requests it is sent, read by later ones. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    public final List<RecordedRequest> received = new ArrayList<>();

    public LocalServer route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, pathRegex, handler));
        return this;
    }

    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (received) {
                    received.add(request);
                }
                String path = request.getPath();
                int query = path.indexOf('?');
                String bare = query < 0 ? path : path.substring(0, query);
                for (Route route : routes) {
                    Matcher m = route.path.matcher(bare);
                    if (route.method.equals(request.getMethod()) && m.matches()) {
                        return route.handler.handle(request, m, store);
                    }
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

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body);
    }
}
