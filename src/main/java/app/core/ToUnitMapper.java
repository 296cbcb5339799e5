/*
 * Rx mapping function that discards its input and returns Unit.INSTANCE, shared through one static
 * instance.
 */
package app.core;

import kotlin.Unit;

import rx.functions.Func1;

final class ToUnitMapper<T, R> implements Func1 {
    public static final ToUnitMapper INSTANCE = new ToUnitMapper<>();

    ToUnitMapper() {
    }

    @Override
    public final Object call(Object it) {
        return Unit.INSTANCE;
    }
}
