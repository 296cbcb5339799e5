// Stand-in for the BCA XCO widget library (no public coordinate): its HTTP URL class, only the members this app calls.
package com.bca.xco.widget.connection.httpclient;

import java.net.URI;

/** An HTTP URL. */
public final class p {
    private final URI uri;

    public p(String url) {
        this.uri = URI.create(url);
    }

    /** encoded path ("/" when empty) */
    public String encodedPath() {
        String path = uri.getRawPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    /** encoded query, or null when there is none */
    public String encodedQuery() {
        return uri.getRawQuery();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
