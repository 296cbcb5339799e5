/*
 * Watches the estimate stream's payment result and shows a single-action dialog only when the
 * result is a Failure with the GoPay wallet server error type. Successes and other error types are
 * ignored, and the estimate half of the pair is never used.
 */
package app.core

import android.content.Context
import com.obvaria.app.ride.fare_flow.EstimateRetriever
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import rx.functions.Action1

internal class PaymentMethodErrorAction(
    private val presenter: RideEstimatePresenter
) : Action1<Pair<Estimate, EstimateRetriever.EstimateResult>> {

  override fun call(pair: Pair<Estimate, EstimateRetriever.EstimateResult>) {
    val view = presenter.estimateView
    val paymentMethod = pair.second
    if (paymentMethod is EstimateRetriever.EstimateResult.Failure) {
      when (paymentMethod.errorType) {
        EstimateRetriever.ErrorType.GO_PAY_WALLET_SERVER_ERROR -> {
          val context: Context = view.activity
          val title = "\u200b\u200bUh.. GoPay server is busy"
          val description = "\u200b\u200bNo worries. You can continue with cash or try again later."
          val illustration = Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING
          val buttonText = "Ok"
          // The dialog is built with no callback and is not stored on the view.
          SingleActionDialogCard(context, title, description, illustration, buttonText).show()
        }
        else -> {
        }
      }
    }
  }
}
