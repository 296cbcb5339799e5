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

    /** Marks the start of a timed operation; this base timeout keeps no deadline to arm. */
    public void enter() {
    }

    /** Ends a timed operation; with throwOnTimeout an interrupted thread is reported. */
    public void exit(boolean throwOnTimeout) throws IOException {
        if (throwOnTimeout) {
            throwIfReached();
        }
    }

    /** Ends a timed operation that failed; the cause is handed back for the caller to throw. */
    public IOException exit(IOException cause) {
        return cause;
    }

    /** A timeout that is never reached. */
    public static final Timeout NONE = new NoOpTimeout();
}
