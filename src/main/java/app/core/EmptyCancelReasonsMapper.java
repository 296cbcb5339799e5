/*
 * Error fallback that replaces any failure of the cancel reasons request with one empty list, so
 * the stream continues with no reasons.
 */
package app.core;

import rx.functions.Func1;

import rx.Observable;

import java.util.List;

import kotlin.collections.EmptyList;

final class EmptyCancelReasonsMapper<T, R>
        implements Func1 {
    public static final EmptyCancelReasonsMapper INSTANCE = new EmptyCancelReasonsMapper<>();

    @Override
    public final Object call(Object error) {
        return Observable.just(EmptyList.INSTANCE);
    }
}
