/*
 * Sends HTTP POST requests in the background. Both methods fill one shared RequestBuilder under
 * the object's lock, build an AsyncHttpRequest and submit it to a cached thread pool. post sends
 * form parameters, and postBytes sends a raw body with its own content type.
 */
package app.core;

import app.core.AsyncHttpRequest.RequestBuilder;

import com.lanviza.f.a.HttpConnection;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;


public final class NetworkRequester
{
    public final RequestBuilder builder = new RequestBuilder();
    public ThreadPoolExecutor executor;
    private final Map pendingRequests = new WeakHashMap();

    public NetworkRequester()
    {
        // A cached pool makes a new thread whenever none is idle, so there is no cap on requests
        // running at once; idle threads are reclaimed after a minute.
        executor = (ThreadPoolExecutor)Executors.newCachedThreadPool();
    }

    public final synchronized void post(String url, Payload params, AsyncResponseHandler callback)
    {
        // The builder is shared and changed in place, so calls are serialized to keep each
        // request's fields together.
        RequestBuilder builder = this.builder;
        builder.url = url;
        // Headers are never cleared here, so any header put on the builder earlier goes out with
        // every later request.
        builder.headers.put("Accept-Encoding", "gzip");
        builder.method = HttpConnection.Method.POST;
        builder.params = params;
        // Body and content type are cleared so a previous postBytes call does not leak into this
        // form request.
        builder.body = null;
        builder.contentType = null;
        builder.callback = callback;
        AsyncHttpRequest request = builder.build();
        executor.submit(request);
    }

    public final synchronized void postBytes(String url, byte[] data, String contentType, AsyncResponseHandler callback)
    {
        RequestBuilder builder = this.builder;
        builder.url = url;
        builder.headers.put("Accept-Encoding", "gzip");
        builder.method = HttpConnection.Method.POST;
        // Params are cleared for the same reason in the other direction, so a raw body is never
        // mixed with form fields.
        builder.params = null;
        builder.body = data;
        builder.contentType = contentType;
        builder.callback = callback;
        AsyncHttpRequest request = builder.build();
        executor.submit(request);
    }
}
