/*
 * Turns any error into an observable emitting one empty DealResponse, built when subscribed.
 */
package app.core

import com.obvaria.food.network.response.DealResponse
import rx.Observable
import rx.functions.Func1

object DealFallbackMapper : Func1<Throwable, Observable<DealResponse>> {
    override fun call(error: Throwable): Observable<DealResponse> =
        Observable.fromCallable(EmptyDealCallable)
}
