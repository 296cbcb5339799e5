package app.core;

final class ByteArrayRequestBody extends RequestBody {
    private int byteCount;
    private byte[] content;
    private u142u4cf contentType;
    private int offset;

    ByteArrayRequestBody(u142u4cf mediaType, int i, byte[] bArr) {
        this.contentType = mediaType;
        this.byteCount = i;
        this.content = bArr;
        this.offset = 0;
    }

    @Override // app.core.RequestBody
    public final u142u4cf contentType() {
        return this.contentType;
    }

    @Override // app.core.RequestBody
    public final long contentLength() {
        // Reports the same count that writeTo emits, so a caller can size the body before writing
        // it.
        return this.byteCount;
    }

    @Override // app.core.RequestBody
    public final void writeTo(BufferedSink bufferedSink) {
        // Writes from index 0, so the first byteCount bytes of content form the body.
        bufferedSink.write(this.content, 0, this.byteCount);
    }
}
