package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream}, imposing a length limit.
 */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Sentinel meaning no limit is set.
     */
    private static final int UNKNOWN_LENGTH = Integer.MIN_VALUE;

    /**
     * the remaining bytes before the stream should return -1, or
     * {@link #UNKNOWN_LENGTH} if there is no such limit.
     */
    private int remaining = UNKNOWN_LENGTH;
    
    public LimitedInputStream(InputStream in) {
        super(in);
    }
    
    /** Sets a mark in the input and limits further reads to {@code readLimit} bytes. */
    @Override
    public final void mark(int readLimit) {
        // Setting a mark also starts a new limit, and reset() later drops it.
        super.mark(readLimit);
        remaining = readLimit;
    }
    
    @Override
    public final int read() throws IOException {
        if (clampToRemaining(1) == -1) {
            return -1;
        }
        int result = super.read();
        if (remaining != UNKNOWN_LENGTH && result != -1) {
            remaining--;
        }
        return result;
    }
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // Shrinks the request to what is left. For example, asking for 10 bytes with 5 remaining
        // reads at most 5.
        length = (int) clampToRemaining(length);
        if (length == -1) {
            return -1;
        }
        int result = super.read(buffer, offset, length);
        if (remaining != UNKNOWN_LENGTH && result != -1) {
            remaining -= result;
        }
        return result;
    }
    /**
     * Repositions the stream to the mark and removes the length limit.
     */
    @Override
    public final void reset() throws IOException {
        super.reset();
        remaining = UNKNOWN_LENGTH;
    }
    
    /**
     * Skips a number of bytes in the input.
     */
    @Override
    public final long skip(long byteCount) throws IOException {
        // Returns -1 rather than 0 once the limit is used up.
        byteCount = clampToRemaining(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        long result = super.skip(byteCount);
        if (remaining != UNKNOWN_LENGTH && result != -1) {
            remaining -= result;
        }
        return result;
    }
    /**
     * Returns the number of bytes available before this stream will return -1.
     */
    @Override
    public final int available() throws IOException {
        // Never reports more bytes than the limit allows.
        return (remaining == UNKNOWN_LENGTH) ? super.available() : Math.min(remaining, super.available());
    }
    
    /**
     * Returns -1 once the limit is reached, even for a count of 0. With no limit the count passes
     * through unchanged.
     */
    private long clampToRemaining(long byteCount) {
        if (remaining == 0) {
            return -1;
        }
        if (remaining != UNKNOWN_LENGTH && byteCount > remaining) {
            byteCount = remaining;
        }
        return byteCount;
    }
}
