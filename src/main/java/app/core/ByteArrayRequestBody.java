/*
 * Request body backed by a byte array: it reports the given media type and byteCount as its
 * length, and writeTo copies the first byteCount bytes of the array into the sink, so
 * contentLength and the bytes written agree.
 */
package app.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

final class ByteArrayRequestBody extends RequestBody {
    private int byteCount;
    private byte[] content;
    private MediaType contentType;
    private int offset;

    ByteArrayRequestBody(MediaType mediaType, int i, byte[] bArr) {
        this.contentType = mediaType;
        this.byteCount = i;
        this.content = bArr;
        this.offset = 0;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final long contentLength() {
        return this.byteCount;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(this.content, 0, this.byteCount);
    }
}
