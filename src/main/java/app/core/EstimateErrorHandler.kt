/*
 * Handles a failed estimate load for the presenter. The card is first put into its error state,
 * then the throwable is mapped to an API error and a matching dialog or toast is shown. Voucher
 * errors offer clearing the voucher and retrying. Route errors send the user back to pickup or
 * destination editing, and other known kinds offer a retry. No-connection errors and unmatched
 * kinds get no dialog and are rethrown.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.view.View
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog
import rx.functions.Action1

internal class EstimateErrorHandler(
    private val presenter: RideEstimatePresenter
) : Action1<Throwable> {

  override fun call(e: Throwable) {
    val view = presenter.estimateView
    val pickup = presenter.pickup
    val destination = presenter.destination
    val rideType = presenter.rideType
    // All estimate sections are hidden and the error view shown before the error is classified, so
    // the card is in the error state even when the throwable is rethrown.
    // Ordering is disabled and retry enabled until a new estimate loads.
    view.showError()
    val handled = when (val error = e.toApiError()) {
      is ApiError.NoConnection -> false
      is ApiError.Errors -> {
        val code = error.errors[0].code
        // Any code starting with "voucher" takes this branch ahead of the specific codes below;
        // its action clears the voucher, then retries.
        if (code != null && code.startsWith("voucher")) {
          val card = createServerDefinedErrorDialog(view.activity, error.errors,
              { presenter.clearVoucher(); view.retryEstimate() })
          card.show()
          view.estimateErrorDialog = card
        } else {
          when (error.errors[0].code) {
            "invalid_route", "origin_same_as_destination" -> {
              val card = RouteErrorDialogs.createInvalidRouteDialog(view.activity, pickup.name, destination.name,
                  { view.listener?.onDestinationClicked() }, { view.listener?.onPickupClicked() })
              card.show()
              view.routeErrorDialog = card
            }
            "over_max_distance_limit" -> {
              presenter.analyticsTracker.trackMaximumDistanceExceeded()
              val card = RouteErrorDialogs.createMaxDistanceDialog(view.activity, error.errors[0].title,
                  error.errors[0].message, pickup, destination,
                  { view.listener?.onDestinationClicked() }, { view.listener?.onPickupClicked() })
              card.show()
              view.routeErrorDialog = card
            }
            "invalid_area_or_vehicle_type" -> {
              presenter.analyticsTracker.trackUnserviceableArea()
              // The dialog names the product for the current ride type and app type, and it only
              // offers changing the pickup.
              view.errorDialog = DialogCardFactory2.createUnserviceableAreaDialog(view.activity,
                  RegexUtil.rideProductName(rideType, presenter.appType), { view.listener?.onPickupClicked() })
              view.errorDialog?.show()
            }
            else -> {
              val card = createServerDefinedErrorDialog(view.activity, error.errors,
                  { view.retryEstimate() })
              card.show()
              view.estimateErrorDialog = card
            }
          }
        }
        // Every Errors branch counts as handled.
        true
      }
      is ApiError.ServerError -> {
        val card = createNetworkErrorDialogWithRetry(view.activity,
            { view.retryEstimate() })
        card.show()
        view.estimateErrorDialog = card
        true
      }
      is ApiError.Unknown -> {
        val card = DialogCardFactory2.createServerErrorDialog(view.activity,
            { view.retryEstimate() }, null)
        card.show()
        view.errorDialog = card
        true
      }
      is ApiError.Empty -> {
        RegexUtil.showSomethingWentWrongToast(view.activity)
        true
      }
      else -> false
    }
    // Errors without a dialog are passed on.
    if (!handled) {
      throw e
    }
  }
}
