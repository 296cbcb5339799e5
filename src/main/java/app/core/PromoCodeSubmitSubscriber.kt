/*
 * Receives the result of a promo code submission and pushes it back into the PromoCodeView. A
 * failure shows the error inline, tracks a failure event and returns the view to its disabled
 * config. A success stores the returned deep link in the view's config, shows the server message
 * and starts a timer that later clicks the CTA again.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.growth.voucher.PromoCodeResponse
import rx.Subscriber

class PromoCodeSubmitSubscriber
internal constructor(private val promoView: PromoCodeView, private val promoCode: String) :
    Subscriber<Any>() {


    override fun onCompleted() {

    }

    override fun onError(throwable: Throwable?) {

        // Logging happens even for a null throwable, and the disabled config below is applied in
        // both cases.
        Logger.error(throwable)

        if (throwable != null) {
            val err =
                ErrorDialogState(throwable).toApiError(promoView.container.context)

            promoView.showInlineResponse(ButtonLabel.SecondaryLabel(err.message))

            val errorEvent = LinkedHashMap<String, String>()
            errorEvent["PromoCode"]= promoCode
            // A missing error code is tracked as an empty string, so every value in the event map
            // is non-null.
            errorEvent["ErrorCode"]= (if (err.code != null) err.code else "")
            errorEvent["ErrorMessage"]= err.message
            errorEvent["ErrorTitle"]= err.title

            promoView.voucherEventTracker.tracker.track(AnalyticsEvent2("Promo Code Failure", errorEvent))
        }

        val autofillconfig = PromoDialogConfig.DisabledConfig()
        promoView.applyState(autofillconfig)
        promoView.updateInputControls(autofillconfig)
    }

    override fun onNext(o: Any) {
        // Items arrive typed as Any, so the value is cast to the expected response type.
        val response = o as PromoCodeResponse
        val autofillconfig = PromoDialogConfig.DeepLinkPromoConfig(response.data.deepLink, promoCode)
        promoView.applyState(autofillconfig)
        promoView.updateInputControls(autofillconfig)
        promoView.showInlineResponse(ButtonLabel.CustomLabel(response.data.message))
        // After three seconds the timer clicks the CTA, whose tag now holds this deep link config,
        // so the view follows the link without user input.
        val resultDelayTimer = ResultDelayTimer(promoView)
        resultDelayTimer.start()

        val map = LinkedHashMap<String,String>()
        map["Deeplink"]   = response.data.deepLink
        map["PromoCode"] = promoCode



            promoView.voucherEventTracker.tracker

 .track(AnalyticsEvent2("Promo Code Successful", map))

    }
}
