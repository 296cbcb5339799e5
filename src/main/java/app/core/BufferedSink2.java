/*
 * Extends Sink with typed writes for byte arrays, single bytes, ints, shorts and UTF-8 strings;
 * each write returns a BufferedSink2 so calls can be chained.
 */
package app.core;

import java.io.IOException;

public interface BufferedSink2 extends Sink {
    BufferedSink2 write(byte[] bytes) throws IOException;

    @Override
    void flush() throws IOException;

    BufferedSink2 writeByte(int i) throws IOException;

    BufferedSink2 writeInt(int i) throws IOException;

    BufferedSink2 writeShort(int i) throws IOException;

    BufferedSink2 writeUtf8(String str) throws IOException;
}
