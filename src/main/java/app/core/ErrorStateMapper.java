/*
 * Serves as an onErrorReturn function, wrapping any Throwable from a stream into a
 * FilterState.Error; all callers use one shared stateless instance.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

final class ErrorStateMapper<T, R> implements Func1 {
    public static final ErrorStateMapper INSTANCE = new ErrorStateMapper();

    @Override
    public final Object call(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new FilterState.Error(throwable);
    }
}
