package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.indicators.AsphaltShimmer
import com.obrivia.app.R
import rx.Observable

/**
 * Sticky place-order button of the checkout screen (payment summary V2): shows the amount to pay
 * and turns button clicks into tray actions.
 */
class PlaceOrderButtonViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

  var showRedesignPaymentSelectorMerged = false

  var shouldShownPaymentCardView = false

  init {
    orientation = VERTICAL
    inflate(context, R.layout.food_place_order_button_v2, this)
  }

  /**
   * A payment breakdown shows its amount and a click confirms the order; the fallback label shows
   * the retry text and a click retries loading the price.
   */
  fun bind(label: PaymentLabel): Observable<out TrayAction> {
    val amount = findViewById<TextView>(R.id.txtPaymentAmount)
    val clicks = findViewById<AsphaltButton>(R.id.btnPlaceOrder).rxClick()
    return if (label is PaymentLabel.PaymentBreakdown) {
      amount.text = label.getAmountText(context)
      clicks.map { TrayAction.ActionConfirm.INSTANCE }
    } else {
      amount.text = PaymentLabel.PaymentFallback.getRetryPaymentText(context)
      clicks.map { TrayAction.ActionRetry.INSTANCE }
    }
  }

  fun hideShimmer() {
    findViewById<AsphaltShimmer>(R.id.shimmerPlaceOrder).hide()
  }

  fun hideLoadingState() {
    hideShimmer()
    findViewById<TextView>(R.id.txtPaymentAmount).show()
  }
}
