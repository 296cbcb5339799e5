/*
 * Passes each error from retryWhen through RetryDelayFunc, so every failure either schedules a
 * resubscription or ends the chain.
 */
package app.core

import rx.Observable
import rx.functions.Func1

internal object RetryErrorMapper : Func1<Observable<out Throwable>, Observable<out Long>> {
    override fun call(errorObservable: Observable<out Throwable>): Observable<Long> {
        return errorObservable.flatMap(RetryDelayFunc)
    }

}
