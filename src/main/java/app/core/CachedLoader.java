/*
 * Loads a value once through a Loader and keeps it in storage the subclass supplies through
 * getCached and setCached, so later calls return the kept value.
 */
package app.core;

import android.content.Context;

public abstract class CachedLoader<T> implements Provider3<T> {

    private final Provider3<T> delegate = null;

    public CachedLoader() {
        this((byte) 0);
    }

    public CachedLoader(byte b) {
    }

    protected abstract void setCached(T value);

    protected abstract T getCached();

    /**
     * Calls on one instance run one at a time. A null from the loader throws NullPointerException.
     * Any loader exception passes to the caller with nothing stored, so the next call loads again.
     */
    public final synchronized T getOrLoad(Context context, Loader<T> loader)
            throws Exception {
        T cached = getCached();
        if (cached == null) {
            cached = loader.load(context);
            if (cached == null) {
                throw new NullPointerException();
            }
            setCached(cached);
        }
        return cached;
    }
}
