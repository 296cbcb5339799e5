/*
 * Extends Sink2 with chainable writes of byte arrays, single bytes, shorts, ints, decimal longs
 * and UTF-8 strings; buffer2 exposes its Buffer2.
 */
package app.core;

public interface BufferedSink extends Sink2 {
    BufferedSink write(byte[] bArr);

    BufferedSink write(byte[] bArr, int i, int i2);

    BufferedSink writeByte(int i);

    BufferedSink writeDecimalLong(long j);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String str);

    BufferedSink emit();

    @Override // app.core.Sink2
    void flush();

    Buffer2 buffer2();
}
