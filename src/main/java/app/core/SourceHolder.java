package app.core;

import rx.Single;

/**
 * Holds a single source so it can be handed on as one object.
 */
public final class SourceHolder<T> {
    public final Single<? extends T> source;

    public SourceHolder(Single<? extends T> source) {
        this.source = source;
    }
}
