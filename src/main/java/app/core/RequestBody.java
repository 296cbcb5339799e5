/*
 * Abstract request body with a media type, a writeTo into a BufferedSink and a length that
 * defaults to -1; create encodes a string into a byte-array body.
 */
package app.core;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink);

    public long contentLength() {
        return -1L;
    }

    public static RequestBody create(MediaType mediaType, String str) {
        Charset charset = Strings.UTF_8;
        // With no media type the string is encoded as UTF-8. A media type without a charset also
        // uses UTF-8 and gets "; charset=utf-8" appended, so text/plain becomes text/plain;
        // charset=utf-8. A declared charset is used as is.
        if (mediaType != null && (charset = (mediaType.charset != null ? Charset.forName(mediaType.charset) : null)) == null) {
            charset = Strings.UTF_8;
            mediaType = MediaType.parse(mediaType + "; charset=utf-8");
        }
        byte[] bytes = str.getBytes(charset);
        return createFromBytes(mediaType, bytes, bytes.length);
    }

    private static RequestBody createFromBytes(MediaType mediaType, byte[] bArr, int i) {
        if (bArr != null) {
            Strings.checkLength(bArr.length, i);
            return new ByteArrayRequestBody(mediaType, i, bArr);
        }
        throw new NullPointerException("content == null");
    }
}
