package app.core;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * Base timeout that only checks the thread interrupt flag, which this call also clears.
 */
public class Timeout {
    public void throwIfReached() throws IOException {
        if (Thread.interrupted()) {
            throw new InterruptedIOException("thread interrupted");
        }
    }

    static {
        // The instance is created and discarded.
        new NoOpTimeout();
    }
}
