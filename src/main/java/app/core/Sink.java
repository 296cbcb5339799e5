/*
 * Closeable, flushable destination whose write takes an Okio Buffer and a long; every method can
 * throw IOException.
 */
package app.core;

import okio.Buffer;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    @Override
    void flush() throws IOException;

    void write(Buffer buffer, long j) throws IOException;
}
