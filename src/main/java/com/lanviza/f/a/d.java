package com.lanviza.f.a;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class d {
    private URL ˊ;
    public HttpURLConnection ˏ;
    public OutputStream ˋ;

    /**
     * Opens the connection as soon as the object is built; any failure is rethrown as is, checked
     * exceptions included.
     */
    private d(URL url) {
        try {
            this.ˊ = url;
            this.ˏ = ((HttpURLConnection) this.ˊ.openConnection());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public d(String urlstring) throws MalformedURLException {
        this(new URL(urlstring));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public enum a {
        POST, PUT, DELETE, GET;
    }
}
