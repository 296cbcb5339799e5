/*
 * Sends one cancel request for an order and reports each step to CancelOrderListener. cancelOrder
 * stops the status poller, runs the API call on the IO scheduler and delivers the result on the
 * main thread. A success reports the order and reason; a token_expired error is turned into a new
 * fee estimate, while every other error restarts polling and shows a toast. reasonText must be set
 * before cancelOrder, since it is read when the request is built.
 */
package app.core

import android.app.Activity
import com.obvaria.app.ride.api.CancelEstimateResponseData
import com.obvaria.app.ride.api.CancelOrderRequest
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.ToastLocation
import com.obvaria.asphalt.toast.showToast
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CancelOrderHandler(
        internal val orderStatusPoller: OrderStatusPoller2,
        internal val activity: Activity,
        private val rideAPI: RideAPI,
        internal val orderNumber: String,
        private val rideCompositeSubscription: CompositeSubscription) {

    /**
     * Also added to the shared composite, so it is dropped with the ride's other subscriptions, or
     * alone through this field.
     */
    internal var cancelSubscription: Subscription? = null
    internal var reasonText: String? = null
    internal var listener: CancelOrderListener? = null

    fun cancelOrder(cancelReason: CancelReason) {
        // Polling is paused while the request runs and restarted only on the generic error paths.
        orderStatusPoller.subscription?.unsubscribe()

        activity.showProgress()
        listener?.onCancelRequested()
        cancelSubscription = rideAPI.cancelOrder(orderNumber, CancelOrderRequest(cancelReason.value, reasonText))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<Any>() {
                    override fun onSuccess(value: Any?) {
                        listener?.onCancelSucceeded(orderNumber, cancelReason)
                        activity.hideProgress()
                    }

                    // onCancelFailed and hideProgress run before the error is inspected, so they
                    // happen for every error type.
                    override fun onError(throwable: Throwable) {
                        listener?.onCancelFailed()
                        activity.hideProgress()
                        val apiError = throwable.toApiError()
                        when (apiError) {
                            is ApiError.Empty -> afu.org.checkerframework.checker.regex.RegexUtil.showSomethingWentWrongToast(activity)
                            is ApiError.Errors -> {
                                // Only the first error's code is checked.
                                when (apiError.errors[0].code) {
                                    "token_expired" -> {
                                        // The error message holds the estimate JSON; an amount of
                                        // 1250 becomes 12.5 before it is passed on.
                                        val cancelEstimateResponseData = GsonProvider.createGson().fromJson(apiError.message, CancelEstimateResponseData::class.java)
                                        // The error body carries the amount in minor units
                                        listener?.onEstimateFetched(CancelEstimateResponseData(cancelEstimateResponseData?.amount!!.toDouble() / 100, cancelEstimateResponseData.currency, cancelEstimateResponseData.token))

                                        // Returning skips the poll restart and the toast, leaving
                                        // the new estimate to the listener.
                                        return
                                    }
                                    else -> {
                                        orderStatusPoller.startPolling()
                                        showToast(activity = activity, duration = ToastDuration.LONG, message = activity.getString(2131889060), toastLocation = ToastLocation.BOTTOM)
                                    }
                                }
                            }
                            else -> {
                                orderStatusPoller.startPolling()
                                showToast(activity = activity, duration = ToastDuration.LONG, message = activity.getString(2131889060), toastLocation = ToastLocation.BOTTOM)
                            }
                        }
                    }
                })
        rideCompositeSubscription.add(cancelSubscription)
    }

    interface CancelOrderListener {
        fun onCancelRequested()
        fun onCancelFailed()
        fun onEstimateFetched(cancelEstimateResponseData: CancelEstimateResponseData)
        fun onCancelSucceeded(orderNumber: String, cancelReason: CancelReason)
    }
}
