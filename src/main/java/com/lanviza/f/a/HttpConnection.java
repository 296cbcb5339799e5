/*
 * Opens an HttpURLConnection for a URL as soon as the object is built, and exposes the connection
 * and an output stream slot as public fields. The String constructor parses the URL and then hands
 * it to the private constructor. Method lists four HTTP verbs.
 */
package com.lanviza.f.a;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpConnection {
    private URL url;
    public HttpURLConnection connection;
    public OutputStream outputStream;

    private HttpConnection(URL url) {
        try {
            this.url = url;
            this.connection = ((HttpURLConnection) this.url.openConnection());
        } catch (Throwable thrown) {
            // openConnection may throw IOException, and it is rethrown as is, so the constructor
            // declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public HttpConnection(String urlstring) throws MalformedURLException {
        this(new URL(urlstring));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and the original exception
        // propagates unchanged.
        throw (T) thrown;
    }


    public enum Method {
        POST, PUT, DELETE, GET;
    }
}
