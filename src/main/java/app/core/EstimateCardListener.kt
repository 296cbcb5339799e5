/*
 * Turns the estimate card's user actions into presenter calls and places the booking when the user
 * orders. Search, retry and load-start each resubscribe to the estimate. Ordering shows a progress
 * dialog and sends the estimate, ride state, ride type and locations to the order creator. On
 * success it waits for the card dismissal before reporting the order number. On failure it
 * re-enables the order button and picks a dialog or toast from the API error's kind and first
 * error code.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog

class EstimateCardListener(val presenter: RideEstimatePresenter) : RideEstimateView2.Listener {

  override fun onSearchStarted() {
    presenter.subscribeToEstimate()
  }

  override fun onRetryClicked() {
    presenter.subscribeToEstimate()
  }

  override fun onPickupClicked() {
    presenter.openPickupSearch()
  }

  override fun onDestinationClicked() {
    presenter.openDestinationSearch()
  }

  override fun onPaymentClicked() {
    // Payment UI depends on the app type name: three names use the payment sheet, one opens GoPay
    // methods, and any other name throws.
    when (presenter.appType.name) {
      "Get", "Gojek", "Obrivia" -> presenter.showPaymentSheet()
      "GojekSingapore" -> presenter.openGoPayPaymentMethods()
      else -> throw IllegalArgumentException("Invalid app type: " + presenter.appType.name)
    }
  }

  override fun onChangeVehicleClicked() {
    presenter.startConfirmFlow()
  }

  override fun onOrderNowClicked() {
    presenter.progressDialog.show()
    // presenter.estimate must be non-null here or the !! throws. With no selected payment type,
    // IdleState is mapped instead, and a null mapping also throws.
    presenter.orderCreator.requestBooking(
        presenter.estimate!!,
        RideScreenManager.toRideState(presenter.selectedPaymentType ?: BookingTypes.PaymentType2.IdleState)!!,
        presenter.rideType,
        presenter.pickup,
        presenter.destination,
        object : OrderCreator2.OrderCreatorCallbacks {

          override fun onSuccess(orderNumber: String) {
            presenter.progressDialog.dismiss()
            // Selection stays locked from a successful booking until the card finishes dismissing
            // and the order has been handed off.
            presenter.isSelectionLocked = true
            val view = presenter.estimateView
            // Navigation to the order happens only after the card has been dismissed.
            view.fixedCard.dismiss {
              presenter.analyticsTracker.trackBookingConfirmed(orderNumber)
              // The host moves on to finding a driver for the new order.
              presenter.callbacks.onOrderCreated(orderNumber,
                  RideScreenManager.toRideState(presenter.selectedPaymentType) ?: RideScreenManager.RideState.IdleState)
              presenter.isSelectionLocked = false
            }
          }

          override fun onError(throwable: Throwable) {
            presenter.progressDialog.dismiss()
            val view = presenter.estimateView
            // Re-enabled so the user can try ordering again after any failure.
            view.orderNowButton.isEnabled = true
            when (val error = throwable.toApiError()) {
              is ApiError.Errors -> {
                // Only the first entry of error.errors decides which dialog appears.
                val code = error.errors[0].code
                if (code == "estimate_token_expired") {
                  // An expired estimate token is recovered by reloading the estimate, whichever
                  // button the user presses.
                  val card = DialogCardFactory2.createPriceChangeDialog(view.activity,
                      { view.retryEstimate() }, { view.retryEstimate() })
                  card.show()
                  view.errorDialog = card
                } else if (code == "customer_blacklisted") {
                  val card = DialogCardFactory2.createAccountBlockedDialog(view.activity, SessionListPresenter.getSupportPhone(presenter.appType.name),
                      null)
                  card.show()
                  view.errorDialog = card
                } else if (code == "customer_with_outstanding_balance") {
                  outstandingBalanceFound()
                } else {
                  // Retrying calls onOrderNowClicked again, which places a fresh booking with the
                  // presenter's current state.
                  val card = createServerDefinedErrorDialog(view.activity, error.errors,
                      { onOrderNowClicked() }, {})
                  card.show()
                  view.estimateErrorDialog = card
                }
              }
              is ApiError.NoConnection, is ApiError.ServerError -> {
                val card = createNetworkErrorDialogWithRetry(view.activity,
                    { onOrderNowClicked() }, {})
                card.show()
                view.estimateErrorDialog = card
              }
              is ApiError.Unknown -> {
                val card = DialogCardFactory2.createServerErrorDialog(view.activity,
                    { onOrderNowClicked() }, {})
                card.show()
                view.errorDialog = card
              }
              is ApiError.Empty -> RegexUtil.showSomethingWentWrongToast(view.activity)
            }
          }
        },
        null)
  }

  override fun onEstimateLoadStarted() {
    presenter.subscribeToEstimate()
  }

  fun outstandingBalanceFound() {
    presenter.showEstimateCard()
  }

  fun closeClicked() {
    presenter.onBackPressed()
  }

  // The card raises neither of these yet.
  override fun onSurgeCancelled() {}

  override fun onHailAccepted() {}
}
