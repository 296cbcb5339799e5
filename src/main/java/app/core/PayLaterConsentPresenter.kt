package app.core

import com.obvaria.gofinance.sdk.model.PayLaterUser
import com.obvaria.network.apierror.ErrorResponse

class PayLaterConsentPresenter(
    val eventTracker: ConsentSheetEventTracker,
    val user: PayLaterUser?,
    val serviceType: String,
    val source: String,
    val sdk: ConsentSheetSdk,
    val viewContract: ConsentSheetCallback
) {

    fun getTrackingEvent(source: String):  String {
        // Sources outside these three map to an empty event name rather than failing, so callers
        // get an empty string for unknown sources.
        return when(source){
            "PayLater" -> "PL_Activate"
            "GoFood" -> "GF_TryNow"
            "PaymentWidget" -> "PW_TryNow"
            else -> ""
        }
    }

    /**
     * Asks the SDK to activate PayLater for the user; the progress shown by the caller is hidden
     * again before either callback runs.
     */
    fun fetchPayLaterUser(onSuccess: (() -> Unit)?, onError: ((ErrorResponse) -> Unit)?) {
        sdk.requestPayLaterUser(PayLaterConsentSuccessAction(this, onSuccess), PayLaterConsentFailureAction(this, onError))
    }
}
