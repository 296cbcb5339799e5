/*
 * Pooled InputStream wrapper whose read and skip methods store an IOException in catchException
 * instead of throwing it, returning -1 from read or 0 from skip. Callers get an instance from
 * obtain, read through it, check catchException, then call release, which clears the instance and
 * puts it back into a shared queue for reuse. available, close, mark, markSupported and reset
 * delegate directly and let exceptions pass.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps an {@link InputStream} and catches all of its IO exceptions.
 */
public final class ExceptionCatchingInputStream extends InputStream {
    /**
     * The pool is shared by all instances, and every poll and offer on it happens while holding
     * its lock.
     */
    private static final Queue<ExceptionCatchingInputStream> pool = ChatUtils.createQueue(0);
    private InputStream in;
    public IOException catchException;
    
    public static ExceptionCatchingInputStream obtain(InputStream inputStream) {
        ExceptionCatchingInputStream instance;
        synchronized (pool) {
            // poll returns null when the pool is empty, which is when a new instance is made.
            instance = pool.poll();
        }
        if (instance == null) {
            instance = new ExceptionCatchingInputStream();
        }
        // Set outside the lock because a polled instance is no longer in the pool, so only this
        // caller holds it.
        instance.in = inputStream;
        return instance;
    }
    
    ExceptionCatchingInputStream() {}
    
    @Override
    public final int available() throws IOException {
        return in.available();
    }
    
    @Override
    public final void close() throws IOException {
        in.close();
    }
    
    @Override
    public final void mark(int readlimit) {
        in.mark(readlimit);
    }
    
    @Override
    public final boolean markSupported() {
        return in.markSupported();
    }
    
    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return in.read(buffer);
        } catch (IOException e) {
            // Only the latest exception is kept; a later failure overwrites it, and a later
            // successful read does not clear it.
            catchException = e;
        }
        // Returning -1 makes the failure look like end of stream to the reader.
        return -1;
    }
    
    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return in.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            catchException = e;
        }
        return -1;
    }
    
    @Override
    public final synchronized void reset() throws IOException {
        in.reset();
    }
    
    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            return in.skip(byteCount);
        } catch (IOException e) {
            catchException = e;
        }
        // A failed skip reports zero bytes skipped.
        return 0;
    }
    
    @Override
    public final int read() throws IOException {
        try {
            return in.read();
        } catch (IOException e) {
            catchException = e;
        }
        return -1;
    }
    
    /** Clears this instance and returns it to the pool. */
    public final void release() {
        // release does not close the wrapped stream, and once in is null the instance must not be
        // used until obtain gives it a new stream.
        catchException = null;
        in = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }
}
