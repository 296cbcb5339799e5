/*
 * Shows a cancel-reason dialog for one order. When the user confirms, it sends the cancel request
 * through SendAPI on the io scheduler and handles the result on the main thread. Order-status
 * polling is stopped for the request and restarted after any failure that does not lead to login.
 * The stored subscription lets dismiss() and onBackPress() drop a pending result.
 */
package com.obvaria.app.kilatrewrite.finding_driver

import android.app.Activity
import android.widget.Toast
import app.core.ApiError
import app.core.toApiError
import com.obvaria.app.kilatrewrite.api.CancelReasonRequest
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.app.ridesendcommon.cancelationreason.CANCEL_REASON_STATE
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReasonsDialog
import org.json.JSONObject
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CancelOrderComponent(
        private val activity: Activity,
        singleReason: Boolean,
        private val sendAPI: SendAPI,
        private val orderNumber: String,
        private val orderStatusPoller: OrderStatusPoller
) {


    interface Callbacks {
        fun onOrderCancelled()
        fun onOrderCancelAPIFailed()
        fun onOrderCancelAPICalled()
    }

    var callbacks: Callbacks? = null
    private var subscription: Subscription? = null
    /**
     * Built with SINGLE_REASON when singleReason is true and NO_REASON otherwise. Its confirm
     * button routes to cancel(), and the dialog's reasonText is not passed on.
     */
    internal var cancelOrderDialog: CancelReasonsDialog = CancelReasonsDialog(activity, computeCancelReasonState(singleReason))

    init {
        cancelOrderDialog.callbacks = (object : CancelReasonsDialog.Callbacks {
            override fun onCancelButtonClicked(reason: CancelReason, reasonText: String) {
                cancel(reason)
            }
        })
    }

    fun show() {
        cancelOrderDialog.show()
    }

    fun dismiss(doOnDismiss: (() -> Unit)? = null) {
        subscription?.unsubscribe()
        cancelOrderDialog.dismiss(doOnDismiss)
    }

    /**
     * Returns true when the dialog was showing and has been dismissed, which consumes the back
     * press. Otherwise it unsubscribes any pending request and returns false so the caller handles
     * back.
     */
    fun onBackPress(): Boolean {
        if (cancelOrderDialog.isShowing()) {
            cancelOrderDialog.dismiss()
        } else {
            subscription?.unsubscribe()
            return false
        }
        return true
    }

    /**
     * onOrderCancelAPICalled fires before the request is subscribed. On success the poller stays
     * stopped and onOrderCancelled fires. On error, onOrderCancelAPIFailed fires in both branches
     * below.
     */
    fun cancel(cancelReason: CancelReason) {
        orderStatusPoller.stop()
        callbacks?.onOrderCancelAPICalled()

        subscription = sendAPI.cancelBooking(orderNumber, CancelReasonRequest(cancelReason.value,
                getCancelReasonText(cancelReason.value)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<JSONObject>() {

                    override fun onSuccess(it: JSONObject?) {
                        callbacks?.onOrderCancelled()
                    }

                    override fun onError(e: Throwable) {
                        callbacks?.onOrderCancelAPIFailed()

                        // An error that maps to ApiError.Empty.instance opens login without
                        // restarting polling. Any other error resumes polling and shows a long
                        // toast.
                        if (e.toApiError() == ApiError.Empty.instance) {
                            activity.launchLogin()
                        } else {
                            orderStatusPoller.start()
                            Toast.makeText(activity, "Could not cancel order", Toast.LENGTH_LONG).show()
                        }
                    }
                })
    }

    /**
     * The request text is fixed per reason id: for example, GENERAL_CANCEL_REASON_ID gives "Wish
     * to cancel", and any id not listed gives "Unknown reason".
     */
    private fun getCancelReasonText(reasonId: Int): String {
        return when (reasonId) {
            CancelReason.GENERAL_CANCEL_REASON_ID.value -> "Wish to cancel"
            CancelReason.DRIVER_ASKED_TO_CANCEL_REASON_ID.value -> "Driver asked to cancel"
            else -> "Unknown reason"
        }
    }

    private fun computeCancelReasonState(singleReason: Boolean): CANCEL_REASON_STATE {
        return if (singleReason)
            CANCEL_REASON_STATE.SINGLE_REASON
        else
            CANCEL_REASON_STATE.NO_REASON
    }
}
