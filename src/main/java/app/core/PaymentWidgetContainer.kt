/*
 * Creates a payment widget view and wraps it in a FrameLayout inflated from view_container,
 * exposing both. Construction runs init, which builds the widget, then adds it as the container's
 * child; the secondary constructor passes a null config.
 */
package app.core

import android.app.Activity
import android.widget.FrameLayout
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.sdk.widget.v2.PaymentWidgetView

class PaymentWidgetContainer(
    appType: String,
    paymentIntent: String,
    activity: Activity,
    paymentWidgetListener: PaymentWidgetEventListener,
    config: PaymentMethodsView2?
) {
    val container: FrameLayout
    val widget: PaymentWidgetView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun updateViewModel(
            container: PaymentWidgetContainer,
            priceInfo: PriceInfo,
            viewProperties: ViewProperties? = null,
            priceFormatter: PriceFormatter2? = null
        ) {
            // Only the first three view-model values can be set here; the fourth is always null.
            container.widget.setViewModel(priceInfo, viewProperties, priceFormatter, null)
        }
    }

    constructor(appType: String, paymentIntent: String, activity: Activity, paymentWidgetListener: PaymentWidgetEventListener) : this(appType, paymentIntent, activity, paymentWidgetListener, null)

    init {
        widget = PaymentWidgetView(activity, paymentWidgetListener, appType, paymentIntent, config)
        // The layout is inflated with no parent, so the caller must attach container to a view
        // hierarchy.
        val inflate = android.view.View.inflate(activity, R.layout.view_container, null) as FrameLayout
        container = inflate
        inflate.addView(widget)
    }
}
