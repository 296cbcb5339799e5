/*
 * A Glide Encoder that never writes: encode ignores its data and stream and returns false, and
 * empty() hands out one shared stateless instance cast to the requested type.
 */
package app.core;

import com.bumptech.glide.load.Encoder;

import java.io.OutputStream;

public final class NoOpEncoder<T> implements Encoder {
    private static final NoOpEncoder<?> EMPTY = new NoOpEncoder<>();

    @Override
    public final boolean encode(Object data, OutputStream os) {
        return false;
    }

    public static <T> NoOpEncoder<T> empty() {
        return (NoOpEncoder<T>) EMPTY;
    }

    @Override
    public final String getId() {
        return "";
    }
}
