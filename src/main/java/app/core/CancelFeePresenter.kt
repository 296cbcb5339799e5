/*
 * Decides how an order cancellation goes on from a fee estimate. A given estimate goes straight to
 * CancelFeeCalculator. Otherwise one is fetched for orderNumber, and the result either hands a
 * token to the view, is shown as an estimate, or reports a failure. The calculator calls back
 * through onConfirmCancel.
 */
package app.core

import android.app.Activity
import com.obvaria.app.ride.api.CancelEstimateResponse
import com.obvaria.app.ride.api.CancelEstimateResponseData
import com.obvaria.app.ridesendcommon.cancelationreason.CancelReason
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.ToastLocation
import com.obvaria.asphalt.toast.showToast
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obrivia.app.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class CancelFeePresenter(private val activity: Activity,
                         private val cancellationFeeFetcher: CancelEstimateRepository,
                         private val orderNumber: String,
                         priceFormatter: FareFormatter)
    : CancelFeeCalculator.CancelReasonListener {

    val estimator = CancelFeeCalculator(activity, priceFormatter)
    var view: CancelFeeView? = null

    init {
        // Makes this presenter the calculator's listener so onConfirmCancel gets its callbacks;
        // view is set separately, and every view call is skipped while view is null.
        estimator.listener = this
    }

    fun onCancelEstimate(estimateData: CancelEstimateResponseData?) {
        if (estimateData != null) {
            estimator.showEstimate(estimateData)
        } else {
            activity.showProgress()
            // Both the success and the error handler hide the progress indicator first, so it is
            // cleared whatever the outcome.
            cancellationFeeFetcher.fetchCancellationFee(orderNumber).subscribe({ estimateResponse: CancelEstimateResponse ->
                activity.hideProgress()
                if (estimateResponse.isSuccessful) {
                    // Only an amount of exactly 0.0 skips the estimate and passes the token to the
                    // view; any other amount, even 0.01, goes to the calculator for display.
                    if (estimateResponse.data.amount == 0.0) {
                        view?.onCancelFeeResult(estimateResponse.data.token)
                    } else {
                        estimator.showEstimate(estimateResponse.data)
                    }
                } else {
                    view?.onCancelFeeResult(null)
                }
            }, { error: Throwable ->
                activity.hideProgress()
                val apiError = error.toApiError()
                // Only the Empty and ServerError singletons produce a toast; any other error
                // reaches the view as a null token, the same as an unsuccessful response.
                when (apiError) {
                    ApiError.Empty.instance -> RegexUtil.showSomethingWentWrongToast(activity)
                    ApiError.ServerError.instance -> activity.showToast(ToastDuration.LONG, activity.getString(R.string.toast_cancel_order_failed), location = ToastLocation.BOTTOM)
                    else -> view?.onCancelFeeResult(null)
                }
            })
        }
    }

    override fun onConfirmCancel(reasonText: String) {
        view?.onCancelReasonSelected(CancelReason.GENERAL_CANCEL_REASON_ID, reasonText)
    }

    interface CancelFeeView {
        fun onCancelFeeResult(cancelToken: String?)

        fun onCancelReasonSelected(reasonId: CancelReason, reasonText: String?)

        class AnalyticsConfig @Inject constructor(val analyticsBus: EventBus, val fireBaseConfig: FirebaseServiceHolder)
    }
}
