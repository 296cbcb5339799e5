package app.core

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

/**
 * The payment widget's order button: its title, the price of the selected option and the promo
 * line under it, as [PriceViewBinder] drives them.
 */
class PaymentWidgetContracts {

  class PaymentWidgetContractImpl(private val activity: Activity, private val parent: ViewGroup) : TopUpNavigator {

    private val title: TextView get() = parent.findViewById(com.obrivia.app.R.id.order_button_title)
    private val price: TextView get() = parent.findViewById(com.obrivia.app.R.id.order_button_price)
    private val promo: TextView get() = parent.findViewById(com.obrivia.app.R.id.order_button_promo)

    /** Shows a promo line (CTA subtitle, discount or cashback text). */
    override fun openDialog(labelResolver: LabelResolver) {
      promo.text = labelResolver.resolveLabel(activity.resources)
      promo.show()
    }

    /** Clears the promo line before a new one is worked out. */
    override fun openHome() {
      promo.hide()
    }

    /** Applies the caller's CTA title; with none the button keeps its title. */
    override fun openSheet(viewProperties: ViewProperties?) {
      viewProperties?.let { title.text = it.ctaTitle }
    }

    /** The price is free. */
    override fun openTopUp() {
      price.text = "FREE"
    }

    /** Shows the formatted price. */
    override fun openUrl(str: String) {
      price.text = str
    }
  }
}
