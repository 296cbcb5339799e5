/*
 * Gives CachedLoader its storage as one instance field that getOrLoad reads and writes.
 */
package app.core;

public class ValueCache<T> extends CachedLoader<T> {

    /**
     * Null until the first successful load sets it.
     */
    private T value;

    private ValueCache(byte b) {
        super((byte) 0);
    }

    public ValueCache() {
        this((byte) 0);
    }

    @Override
    protected final T getCached() {
        return value;
    }

    @Override
    protected final void setCached(T value) {
        this.value = value;
    }
}
