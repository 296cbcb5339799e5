package app.core;

import rx.functions.Func1;

public final class ElevatedFrameLayout$1<T, R> implements Func1<T, R> {
    /**
     * Shared stateless instance: every input maps to EventResult.Default.
     */
    public static final ElevatedFrameLayout$1 INSTANCE = new ElevatedFrameLayout$1<>();

    @Override
    public final Object call(Object value) {
        return EventResult.Default.INSTANCE;
    }

    ElevatedFrameLayout$1() {
    }
}
