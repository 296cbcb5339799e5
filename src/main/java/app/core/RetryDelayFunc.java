/*
 * Decides for each error whether a retry waits or stops. The error, or its cause when present, is
 * mapped to an ApiError; ApiError.Empty is rethrown, and anything else returns an eight-second
 * timer whose tick triggers the next attempt.
 */
package app.core;

import rx.Observable;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import java.util.concurrent.TimeUnit;

final class RetryDelayFunc<T, R> implements Func1 {
    public static final RetryDelayFunc INSTANCE = new RetryDelayFunc();

    RetryDelayFunc() {
    }

    public final Object call(Object obj) {
        Throwable th = (Throwable) obj;
        // The cause is preferred because the error may arrive wrapped; the error itself is used
        // when it has no cause.
        Throwable cause = th.getCause();
        if (cause == null) {
            Intrinsics.checkExpressionValueIsNotNull(th, "error");
            cause = th;
        }
        // an Empty error ends the retries with the underlying cause, if any
        if (Intrinsics.areEqual(ApiErrorMappingKt.toApiError(cause), ApiError.Empty.instance)) {
            Throwable rootCause = th.getCause();
            if (rootCause != null) {
                th = rootCause;
            }
            throw sneakyThrow(th);
        }
        return Observable.timer(8L, TimeUnit.SECONDS);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
