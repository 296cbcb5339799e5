/*
 * Runs the cancel-order dialogs for one order. The constructor picks the reason-dialog mode and
 * builds a fee presenter and a CancelOrderHandler. show() must be called next, because it
 * registers this object as their listener and view before anything is shown. When a fee can apply
 * the presenter is asked for an estimate first; otherwise the reasons dialog opens directly. The
 * chosen reason goes to the handler, whose outcome is forwarded to Listener as onOrderCancelled or
 * onDialogDismissed.
 */
package app.core

import android.app.Activity
import app.core.MapPinResources.Companion.getAppType
import com.obvaria.app.ride.api.CancelEstimateResponseData
import com.obvaria.app.ride.api.RideAPI
import com.obvaria.app.ride.cancellation.CancellationSource
import com.obvaria.app.ridesendcommon.cancelationreason.CANCEL_REASON_STATE
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReasonsDialog
import com.google.gson.Gson
import rx.subscriptions.CompositeSubscription

class CancelOrderFlow(
        private val activity: Activity,
        private val serviceTypeId: Int,
        private val rideAPI: RideAPI,
        private val orderNumber: String,
        private val orderStatusPoller: OrderStatusPoller2,
        private val firebaseRemoteConfigService: RemoteConfigService,
        private val rideCompositeSubscription: CompositeSubscription,
        private val priceFormatter: PriceFormatter2,
        private val cancellationSource: CancellationSource) :
        CancelOrderHandler.CancelOrderListener, CancelFeePresenter.CancelFeeView {

    var listener: Listener? = null
    private var cancelReasonsDialog: CancelReasonsDialog? = null
    private var feeEstimateController: CancelFeePresenter? = null
    private var cancelOrderHandler: CancelOrderHandler? = null

    init {
        // Reasons are asked only when cancelling on the way to pickup or from a hail; the remote
        // flag then chooses several reasons over one, and every other source gets NO_REASON.
        val cancel_reason_state = when (cancellationSource) {
            CancellationSource.OTW_TO_PICKUP, CancellationSource.HAIL -> {
                if (firebaseRemoteConfigService.firebaseConfig.provider.getBoolean("show_cancellation_reasons_v2", false)) {
                    CANCEL_REASON_STATE.MULTIPLE_REASONS
                } else {
                    CANCEL_REASON_STATE.SINGLE_REASON
                }
            }
            else -> CANCEL_REASON_STATE.NO_REASON
        }

        val isHail = cancellationSource == CancellationSource.HAIL
        cancelReasonsDialog = CancelReasonsDialog(activity, cancel_reason_state, getAppType(activity), isHail)

        val cancelEstimateRepository = CancelEstimateRepository(rideAPI)
        feeEstimateController = CancelFeePresenter(activity, cancelEstimateRepository, orderNumber, priceFormatter as FareFormatter)
        cancelOrderHandler = CancelOrderHandler(orderStatusPoller, activity, rideAPI, orderNumber, rideCompositeSubscription)
    }

    fun show() {
        cancelOrderHandler?.listener = this

        cancelReasonsDialog?.callbacks = object : CancelReasonsDialog.Callbacks {
            override fun onCancelButtonClicked(reason: CancelReason, reasonText: String) {
                // The reasonText argument is not passed on; the request carries whatever
                // reasonText the handler last received from onCancelReasonSelected or
                // onCancelFeeResult.
                cancelOrderHandler?.cancelOrder(reason)
            }
        }

        feeEstimateController?.view = this

        // With a fee, the presenter goes first with no estimate yet, and the reasons dialog is
        // shown from onCancelFeeResult.
        if (isCancellationFeeApplicable()) {
            feeEstimateController?.onCancelEstimate(null)
        } else {
            cancelReasonsDialog?.show()
        }
    }

    fun dismiss(callback: (() -> Unit)?) {
        // Stops an in-flight cancel request before closing both dialogs; the callback is handed
        // only to the reasons dialog.
        cancelOrderHandler?.cancelSubscription?.unsubscribe()
        feeEstimateController?.estimator?.dialog?.dismiss()
        cancelReasonsDialog?.dismiss(callback)
    }

    /**
     * Closes at most one dialog per call, the reasons dialog first, and returns true when one was
     * closed so the caller treats the event as handled.
     */
    fun dismissActiveDialog(): Boolean {
        if (cancelReasonsDialog?.isShowing() == true) {
            cancelReasonsDialog?.dismiss()
            return true
        }
        if (feeEstimateController?.estimator?.dialog?.isShowing == true) {
            feeEstimateController?.estimator?.dialog?.dismiss()
            return true
        }
        // No dialog open: drop a pending cancel request and let the caller handle the event
        cancelOrderHandler?.cancelSubscription?.unsubscribe()
        return false
    }

    private fun isCancellationFeeApplicable(): Boolean {
        when (cancellationSource) {
            CancellationSource.FINDING_DRIVER -> return false
            CancellationSource.HAIL -> return false
            else -> {}
        }

        // The config value is a JSON array of service type ids: "[3,7]" with serviceTypeId 7 gives
        // true, the default "[]" gives false, and any failure while parsing or looking up gives
        // false.
        val jsonListString = firebaseRemoteConfigService.firebaseConfig.getString("cancellation_fee_servicetypes", "[]")
        val gson = Gson()
        try {
            val serviceTypeList = gson.fromJson(jsonListString, Array<Int>::class.java)
            return serviceTypeList.indexOf(serviceTypeId) >= 0
        } catch (t: Throwable) {
            return false
        }
    }

    // region CancelOrderListener

    override fun onCancelRequested() {
        listener?.onDialogDismissed()
    }

    override fun onCancelFailed() {
        listener?.onDialogDismissed()
    }

    /**
     * Receives the estimate recovered from a token_expired error and hands it to the presenter
     * before reporting the dialog as dismissed.
     */
    override fun onEstimateFetched(cancelEstimateResponseData: CancelEstimateResponseData) {
        feeEstimateController?.onCancelEstimate(cancelEstimateResponseData)
        listener?.onDialogDismissed()
    }

    override fun onCancelSucceeded(orderNumber: String, cancelReason: CancelReason) {
        listener?.onOrderCancelled(orderNumber, cancelReason)
    }

    // endregion

    // region CancelFeeView

    override fun onCancelReasonSelected(cancelReason: CancelReason, s: String?) {
        cancelOrderHandler?.reasonText = s
        cancelOrderHandler?.cancelOrder(cancelReason)
    }

    // endregion

    // region CancelFeeView

    override fun onCancelFeeResult(s: String?) {
        cancelOrderHandler?.reasonText = s
        cancelReasonsDialog?.show()
    }

    // endregion

    interface Listener {
        fun onOrderCancelled(orderNumber: String, cancelReason: CancelReason)
        fun onDialogDismissed()
    }
}
