package app.core

import com.obvaria.app.ride.api.OutstandingBalanceResponse
import com.obvaria.app.ride.api.RideAPI
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the unpaid (failed) ride transactions of the user's country; the result is delivered on
 * the main thread, as the outstanding-balance cards render it directly.
 */
class OutstandingBalanceFetcher(private val rideAPI: RideAPI) {

    fun fetch(countryCode: String): Observable<OutstandingBalanceResponse> =
        rideAPI.getFailedTransactions(countryCode)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
