package app.core;

/**
 * Holds a single source so it can be handed on as one object.
 */
public final class SourceHolder<T> {
    public final Single2<? extends T> source;

    public SourceHolder(Single2<? extends T> source) {
        this.source = source;
    }
}
