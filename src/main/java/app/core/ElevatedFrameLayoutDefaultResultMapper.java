/*
 * A single shared Func1 that ignores its input and maps every value to the same
 * EventResult.Default instance.
 */
package app.core;

import rx.functions.Func1;

public final class ElevatedFrameLayoutDefaultResultMapper<T, R> implements Func1<T, R> {
    public static final ElevatedFrameLayoutDefaultResultMapper INSTANCE = new ElevatedFrameLayoutDefaultResultMapper<>();

    @Override
    public final Object call(Object value) {
        return EventResult.Default.INSTANCE;
    }

    ElevatedFrameLayoutDefaultResultMapper() {
    }
}
