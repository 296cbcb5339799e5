/*
 * Holds one process-wide buffer size read from the rx2.buffer-size property, default 128, never
 * below 1.
 */
package app.core;

public abstract class BufferConfig<T> {
    static {
        bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }

    private static int bufferSize;

    public static int getBufferSize() {
        return bufferSize;
    }
}
