/*
 * A shared Glide resource encoder that does nothing: encode writes nothing to the stream and
 * reports failure by returning false.
 */
package app.core;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.OutputStream;

public final class EmptyEncoder<T> implements ResourceEncoder<T> {
    private static final EmptyEncoder<?> EMPTY = new EmptyEncoder<>();

    @Override
    public String getId() {
        return "";
    }

    public static <T> ResourceEncoder<T> empty() {
        // One instance serves every type parameter, since no method reads or produces a T.
        return (ResourceEncoder<T>) EMPTY;
    }

    @Override
    public boolean encode(Resource<T> data, OutputStream os) {
        // Do nothing.
        return false;
    }
}
