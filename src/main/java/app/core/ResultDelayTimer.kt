/*
 * Waits three seconds once, then clicks the promo view's CTA, which acts on whatever config its
 * tag holds at that moment.
 */
package app.core

import android.os.CountDownTimer

class ResultDelayTimer internal constructor(private val promoView: PromoCodeView) :
    CountDownTimer(3000, 3000) {
    override fun onTick(l: Long) {

    }

    override fun onFinish() {
        promoView.promoCtaText.callOnClick()
    }
}
