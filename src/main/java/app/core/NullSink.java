/*
 * Provides a closeable, flushable object whose flush does nothing and whose close only sets a
 * flag; both methods are synchronized on the instance.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;
import java.util.regex.Pattern;

public final class NullSink implements Closeable, Flushable {
    private boolean closed;

    // Builds a key pattern and a sink that discards whatever is written to it; neither is kept.
    static {
        Pattern.compile("[a-z0-9_-]{1,120}");
        new Sink2() {
            @Override
            public final void write(Buffer2 source, long byteCount) {
                // Consumes the given count of bytes from the source so the caller sees them as
                // written, though nothing is stored.
                source.skip(byteCount);
            }

            @Override
            public final void flush() {
            }

            @Override
            public final Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public final void close() {
            }
        };
    }

    @Override
    public final synchronized void flush() {
    }

    @Override
    public final synchronized void close() {
        closed = true;
    }
}
