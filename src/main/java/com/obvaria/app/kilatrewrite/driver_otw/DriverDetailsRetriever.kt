package com.obvaria.app.kilatrewrite.driver_otw

import app.core.ApiError
import app.core.toApiError
import com.obvaria.app.kilatrewrite.api.DriverStatusResponse
import com.obvaria.app.kilatrewrite.api.SendAPI
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Fetches the assigned driver's details for an order; the result or the mapped error goes to
 * callbacks on the main thread. A fetch already running is not started again.
 */
class DriverDetailsRetriever(private val orderNumber: String, private val sendAPI: SendAPI) {

    var callbacks: Callbacks? = null

    private var subscription: Subscription? = null

    interface Callbacks {
        fun onSuccessfulResponseReceived(driverStatusResponse: DriverStatusResponse)
        fun onErrorReceived(error: ApiError)
    }

    fun onStart() {
        if (subscription?.isUnsubscribed == false) return
        subscription = sendAPI.getDriverStatus(orderNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callbacks?.onSuccessfulResponseReceived(it) }, { callbacks?.onErrorReceived(it.toApiError()) })
    }

    fun stop() {
        subscription?.unsubscribe()
    }
}
