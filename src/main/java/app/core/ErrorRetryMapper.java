/*
 * RxJava retry handler that turns a stream of errors into a stream of delays, flat-mapping each
 * error through RetryDelayFunc, which either waits or ends the retries.
 */
package app.core;

import rx.Observable;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

final class ErrorRetryMapper<T, R> implements Func1 {
    public static final ErrorRetryMapper INSTANCE = new ErrorRetryMapper();

    ErrorRetryMapper() {
    }

    public final Object call(Object obj) {
        Observable observable3 = (Observable) obj;
        Intrinsics.checkParameterIsNotNull(observable3, "errorObservable");
        return observable3.flatMap(RetryDelayFunc.INSTANCE);
    }
}
