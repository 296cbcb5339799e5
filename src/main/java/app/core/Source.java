/*
 * Closeable source whose read takes an Okio Buffer and a long and returns a long.
 */
package app.core;

import okio.Buffer;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer buffer, long j) throws IOException;
}
