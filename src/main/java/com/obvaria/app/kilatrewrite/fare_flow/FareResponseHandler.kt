/*
 * Turns each outcome of a fare request into UI. Error outcomes show a dialog card and put the fare
 * card into its error state, except auth failure, which goes to login. Fare outcomes store the
 * fare and show it. Drawing and dismissing the fare card go through FareCardDisplayerContract,
 * while the optional Callbacks learn about routes and dismissed error cards. Some handlers defer
 * state changes into dialog button listeners, so the stored fare and delivery type change only
 * when the user picks that button.
 */
package com.obvaria.app.kilatrewrite.fare_flow

import android.app.Activity
import com.obvaria.app.kilatrewrite.DeliveryType
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Routes
import com.obvaria.app.kilatrewrite.api.FareError
import com.obvaria.app.kilatrewrite.api.FareResponse
import com.obvaria.app.kilatrewrite.api.launchLogin
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import com.obvaria.network.apierror.Error
import app.core.DialogCardFactory2

/**
 * Needs an Activity both to build the dialog cards and to resolve their string resources.
 */
class FareResponseHandler(
  val activity: Activity,
  val fareCardDisplayerContract: FareCardDisplayerContract
) {

  /**
   * Holds the last fare that was shown. It is only set by the handlers that display a fare and
   * is never cleared by the error handlers.
   */
  var fareResponse: FareResponse? = null
    private set

  /**
   * Set by the owner. While it is null, route and dismissal notifications are dropped, because
   * each use goes through a safe call.
   */
  var callbacks: Callbacks? = null

  fun handleNetworkError() {
    DialogCardFactory2.createNoNetworkDialog(activity, null).show()
    fareCardDisplayerContract.showError()
  }

  fun handleServerError() {
    SingleActionDialogCard(
        context = activity,
        title = activity.getString(R.string.common_dialog_server_error_title),
        description = activity.getString(R.string.common_dialog_server_error_description),
        illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
        buttonText = activity.getString(R.string.send_rewrite_alright)
    ).show()
    fareCardDisplayerContract.showError()
  }

  /**
   * Only starts login. Unlike the other error handlers, it leaves the fare card as it is and shows
   * no dialog.
   */
  fun handleAuthError() {
    launchLogin(activity)
  }

  /**
   * Only the first error's title and message are shown, so an empty list throws at errors[0].
   */
  fun handleClient4xxError(errors: List<Error>) {
    SingleActionDialogCard(
        context = activity,
        title = errors[0].title,
        description = errors[0].message,
        illustration = Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING,
        buttonText = activity.getString(R.string.send_rewrite_ok)
    ).show()
    fareCardDisplayerContract.showError()
  }

  fun handleGoPayErrorWhenFareIsAvailable(fareResponse: FareResponse) {
    this.fareResponse = fareResponse
    // The balance is passed as null because this path has a fare but no balance.
    fareCardDisplayerContract.showFare(null, fareResponse)
  }

  fun handleSuccessfulFareAndGoPayBalanceResponse(balance: Double, fareResponse: FareResponse) {
    this.fareResponse = fareResponse
    fareCardDisplayerContract.showFare(balance, fareResponse)
    // Both polylines come from the same response, so the callback gets the instant and same-day
    // routes together.
    callbacks?.onRoutesCreated(
        Routes(
            instantRoutePolyline = fareResponse.instant.routePolyline,
            sameDayRoutePolyline = fareResponse.sameDay.routePolyline
        )
    )
  }

  fun handleServerDefinedError(errors: List<FareError>) {
    SingleActionDialogCard(
        context = activity,
        title = errors[0].title,
        description = errors[0].message,
        illustration = Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING,
        buttonText = activity.getString(R.string.send_rewrite_ok),
        buttonClickListener = {
          fareCardDisplayerContract.dismissFareCard {
            // Runs after the card dismissal finishes, which happens only once the user presses the
            // dialog button.
            callbacks?.onFareErrorCardDismissedForServerError()
          }
        }
    ).show()
    // Called right after show(), so the fare card is in the error state while the dialog waits for
    // the user.
    fareCardDisplayerContract.showError()
  }

  fun handleSameDayInactiveAndInstantAvailable(goPayBalance: Double, fareResponse: FareResponse) {
    // The fare is neither stored nor shown unless the positive button is pressed. That button
    // switches to INSTANT before showing the fare, and the negative button dismisses the card and
    // reports an unserviceable area.
    PositiveNegativeDialogCard(
        context = activity,
        title = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_available_title),
        description = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_available_message),
        illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
        positiveButtonText = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_available_positive_button),
        positiveResponseListener = {
          this.fareResponse = fareResponse
          fareCardDisplayerContract.changeDeliveryType(DeliveryType.INSTANT)
          fareCardDisplayerContract.showFare(goPayBalance, fareResponse)
        },
        negativeButtonText = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_available_negative_button),
        negativeResponseListener = {
          fareCardDisplayerContract.dismissFareCard {
            callbacks?.onFareErrorCardDismissedForUnserviceableArea()
          }
        }
    ).show()
    fareCardDisplayerContract.showError()
  }

  fun handleSameDayInactiveAndInstantUnavailable() {
    // Both the button and user dismissal use this one lambda, so either path dismisses the fare
    // card and sends the same callback.
    val onDismissed: () -> Unit = {
      fareCardDisplayerContract.dismissFareCard {
        callbacks?.onFareErrorCardDismissedForUnserviceableArea()
      }
    }

    val card = SingleActionDialogCard(
        context = activity,
        title = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_unavailable_title),
        illustration = Illustration.COMMON_SPOT_HERO_SERVER_ERROR,
        description = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_unavailable_message),
        buttonText = activity.getString(R.string.send_rewrite_dialog_same_day_inactive_instant_unavailable_button),
        buttonClickListener = onDismissed
    )
    // Without this, closing the card without pressing its button would leave the fare card in
    // place with no callback.
    card.userDismissListener = onDismissed
    card.show()
    fareCardDisplayerContract.showError()
  }

  /**
   * Implemented by the owner of this handler; each method is called only from the handlers above,
   * after the relevant UI step.
   */
  interface Callbacks {
    fun onRoutesCreated(routes: Routes)
    fun onFareErrorCardDismissedForUnserviceableArea()
    fun onFareErrorCardDismissedForServerError()
  }
}
