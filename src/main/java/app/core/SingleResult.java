/*
 * Wraps one non-null value as a Glide resource that always reports a size of 1 and holds nothing
 * to release on recycle.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public class SingleResult<T> implements Resource<T> {
    private T value;

    public SingleResult(T value) {
        if (value == null) {
            throw new NullPointerException("Data must not be null");
        }
        this.value = value;
    }

    public final T get() {
        return value;
    }

    public final int getSize() {
        return 1;
    }

    public final void recycle() {
    }
}
