/*
 * Response body over an already buffered source; its media type and length come from the headers
 * it was given, not from the stream.
 */
package app.core;

public final class WrappedResponseBody extends HttpResponseBody {
    private final Headers2 headers;
    private final BufferedByteSource source;

    public WrappedResponseBody(Headers2 headers, BufferedByteSource source) {
        this.headers = headers;
        this.source = source;
    }

    @Override
    public final HttpMediaType contentType() {
        String contentType = Headers2.get(this.headers.namesAndValues, "Content-Type");
        // Returns null when the headers hold no Content-Type, and otherwise parses the header
        // value.
        return contentType != null ? HttpMediaType.parse(contentType) : null;
    }

    @Override
    public final long contentLength() {
        // The length is read from the stored headers, so headers stripped of Content-Length give
        // whatever getContentLength reports for a missing value.
        return HttpResponseUtil.getContentLength(this.headers);
    }

    @Override
    public final BufferedByteSource source() {
        return this.source;
    }
}
