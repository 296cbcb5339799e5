/*
 * Builds a FullScreenLoader2 for the card detail component's activity and returns it as GONE, so
 * it takes no layout space until made visible.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.settings.card.details

import android.view.View
import app.core.FullScreenLoader2

internal class GoPayPaymentWidgetCardDetailViewComponentLoader(
    private val component: GoPayPaymentWidgetCardDetailViewComponent
) : () -> FullScreenLoader2 {

    override fun invoke(): FullScreenLoader2 {
        val fullScreenLoader2 = FullScreenLoader2(component.activity)
        // The loader starts hidden
        fullScreenLoader2.visibility = View.GONE
        return fullScreenLoader2
    }
}
