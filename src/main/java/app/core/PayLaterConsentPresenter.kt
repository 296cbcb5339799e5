package app.core

import com.obvaria.gofinance.sdk.model.PayLaterUser

internal class PayLaterConsentPresenter(
    private val consentSheetEventTracker: EventTracker,
    private val user: PayLaterUser?,
    private val serviceType: String,
    private val source: String,
    private val sdk: PayLaterSdk,
    val viewContract: ViewContract
) {

    private fun getTrackingEvent(source: String):  String {
        // Sources outside these three map to an empty event name rather than failing, so callers
        // get an empty string for unknown sources.
        return when(source){
            "PayLater" -> "PL_Activate"
            "GoFood" -> "GF_TryNow"
            "PaymentWidget" -> "PW_TryNow"
            else -> ""
        }
    }
}
