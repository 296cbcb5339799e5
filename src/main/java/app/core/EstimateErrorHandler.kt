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
    val view = presenter.estimateCardView
    val pickup = presenter.pickup
    val destination = presenter.destination
    val rideType = presenter.rideType
    // All estimate sections are hidden and the error view shown before the error is classified, so
    // the card is in the error state even when the throwable is rethrown.
    view.fareContainer.visibility = View.GONE
    view.paymentContainer.visibility = View.GONE
    view.rideTypeContainer.visibility = View.GONE
    view.voucherContainer.visibility = View.GONE
    view.priceContainer.visibility = View.GONE
    view.etaContainer.visibility = View.GONE
    view.notesContainer.visibility = View.GONE
    view.summaryContainer.visibility = View.GONE
    view.errorView.visibility = View.VISIBLE
    // Ordering is disabled and retry enabled until a new estimate loads.
    view.orderButton.isEnabled = false
    view.retryButton.isEnabled = true
    RegexUtil.ˏ(view.shimmer.view)
    view.shimmer.stop()
    view.actionButton.setOnClickListener(null)
    val button = view.actionButton
    // The button's implementation is created lazily.
    if (button.ˎ == null) {
      button.ˎ = button.ˊ()
    }
    button.ˎ.ˋ(null, true)
    view.hideEstimateDetails()
    // The when yields whether a dialog was shown; only NoConnection yields false.
    val handled = when (val error = e.toApiError()) {
      is ApiError.NoConnection -> false
      is ApiError.Errors -> {
        val code = error.errors[0].code
        // Any code starting with "voucher" gets the voucher dialog; other codes are matched
        // exactly below.
        if (code != null && code.startsWith("voucher")) {
          val card = createServerDefinedErrorDialog(view.activity, error.errors,
              EstimateCardView.VoucherErrorAction(view))
          card.show()
          view.estimateErrorDialog = card
        } else {
          when (error.errors[0].code) {
            "invalid_route", "origin_same_as_destination" -> {
              val card = RouteErrorDialogs.createInvalidRouteDialog(view.activity, pickup.name, destination.name,
                  EstimateCardView.InvalidRoutePrimaryAction(view),
                  EstimateCardView.InvalidRouteSecondaryAction(view))
              card.show()
              view.invalidRouteDialog = card
            }
            "over_max_distance_limit" -> {
              view.analytics.trackMaxDistanceError()
              val card = RouteErrorDialogs.createMaxDistanceDialog(view.activity, error.errors[0].title,
                  error.errors[0].message, pickup, destination,
                  EstimateCardView.MaxDistancePrimaryAction(view),
                  EstimateCardView.MaxDistanceSecondaryAction(view))
              card.show()
              view.maxDistanceDialog = card
            }
            "invalid_area_or_vehicle_type" -> {
              view.analytics.trackInvalidAreaError()
              // This dialog is stored before it is shown, so it is reachable through the view even
              // if showing fails.
              view.invalidAreaDialog = DialogCardFactory2.createUnserviceableAreaDialog(view.activity,
                  RegexUtil.ˎ(rideType, view.appType), EstimateCardView.InvalidAreaAction(view))
              view.invalidAreaDialog?.show()
            }
            else -> {
              val card = createServerDefinedErrorDialog(view.activity, error.errors,
                  EstimateCardView.EstimateErrorDialogAction(view))
              card.show()
              view.estimateErrorDialog = card
            }
          }
        }
        true
      }
      is ApiError.ServerError -> {
        val card = createNetworkErrorDialogWithRetry(view.activity,
            EstimateCardView.EstimateNetworkRetryAction(view))
        card.show()
        view.estimateErrorDialog = card
        true
      }
      is ApiError.Unknown -> {
        val card = DialogCardFactory2.createServerErrorDialog(view.activity,
            EstimateCardView.EstimateServerErrorAction(view), null)
        card.show()
        view.serverErrorDialog = card
        true
      }
      is ApiError.Empty -> {
        RegexUtil.ˋ(view.activity)
        true
      }
    }
    // Errors without a dialog are passed on.
    if (!handled) {
      throw e
    }
  }
}
