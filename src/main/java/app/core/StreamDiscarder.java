/*
 * Defines how to drop a given number of bytes from a BufferedByteSource. DISCARDING skips exactly
 * the measured count and returns true once the skip completes.
 */
package app.core;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface StreamDiscarder {
    boolean discard(BufferedByteSource bufferedSource, int i) throws EOFException, InterruptedIOException;

    final StreamDiscarder DISCARDING = new StreamDiscarder() {
        @Override
        public final boolean discard(BufferedByteSource source, int measured) throws EOFException, InterruptedIOException {
            source.skip(measured);
            return true;
        }
    };
}
