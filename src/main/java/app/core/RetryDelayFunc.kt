/*
 * Decides per error whether polling retries: ApiError.Empty, checked on the cause first, is
 * rethrown to end polling, and anything else retries after a 5-second timer.
 */
package app.core

import rx.Observable
import rx.functions.Func1
import java.util.concurrent.TimeUnit

internal object RetryDelayFunc : Func1<Throwable, Observable<out Long>> {
    override fun call(e: Throwable): Observable<Long> {
        when (e.cause?.toApiError() ?: e.toApiError()) {
            is ApiError.Empty -> throw e.cause ?: e
            else -> return Observable.timer(5, TimeUnit.SECONDS)
        }
    }

}
