package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.app.ridesendcommon.apierrordialogs.createNetworkErrorDialogWithRetry
import com.obvaria.app.ridesendcommon.apierrordialogs.createServerDefinedErrorDialog

class EstimateCardListener(val presenter: RideEstimatePresenter) : EstimateCardView.Listener {

  override fun refreshClicked() {
    presenter.subscribeToEstimate()
  }

  override fun retryClicked() {
    presenter.subscribeToEstimate()
  }

  override fun pickUpClicked() {
    presenter.openPickupSearch()
  }

  override fun destinationClicked() {
    presenter.openDestinationSearch()
  }

  override fun paymentButtonClicked() {
    when (presenter.appType.type) {
      "Get", "Gojek", "Obrivia" -> presenter.showPaymentSheet()
      "GojekSingapore" -> presenter.openGoPayPaymentMethods()
      else -> throw IllegalArgumentException("Invalid app type: " + presenter.appType.type)
    }
  }

  override fun changeRideTypeClicked() {
    presenter.startConfirmFlow()
  }

  override fun orderNowClicked() {
    // The progress dialog is shown before the request and dismissed by both callbacks, so every
    // outcome must pass through one of them.
    RegexUtil.ॱ(presenter.progressDialog)
    presenter.orderCreator.createOrder(
        presenter.estimate!!,
        presenter.paymentType!!,
        presenter.rideType,
        presenter.pickup,
        presenter.destination,
        object : OrderCreator.Callback {

          override fun orderCreated(orderNumber: String) {
            RegexUtil.ˏ(presenter.progressDialog)
            // Selection stays locked from order creation until the card's dismiss callback has
            // routed to the next screen.
            presenter.isSelectionLocked = true
            val view = presenter.estimateCardView
            // Navigation to the order happens only after the card has been dismissed.
            view.card.dismiss {
              presenter.analyticsTracker.trackOrderCreated(orderNumber)
              val estimate = presenter.estimate
              // A null estimate falls to the else branch and opens order status, as does an
              // assigned driver.
              if (estimate?.driverAssigned == false) {
                presenter.listener.showOrderFinding(orderNumber)
              } else {
                presenter.listener.showOrderStatus(orderNumber)
              }
              presenter.isSelectionLocked = false
            }
          }

          override fun orderFailed(throwable: Throwable) {
            RegexUtil.ˏ(presenter.progressDialog)
            val view = presenter.estimateCardView
            // The order button is re-enabled before any dialog, so the user can retry from every
            // failure path.
            view.orderButton.isEnabled = true
            when (val error = throwable.toApiError()) {
              is ApiError.NoConnection -> throw throwable
              is ApiError.Errors -> {
                // Only the first error's code picks the dialog; an empty errors list would throw
                // here.
                val code = error.errors[0].code
                if (code == "estimate_token_expired") {
                  val card = DialogCardFactory2.createPriceChangeDialog(view.activity,
                      EstimateCardView.PriceChangedPrimaryAction(view),
                      EstimateCardView.PriceChangedSecondaryAction(view))
                  card.show()
                  view.priceChangedDialog = card
                } else if (code == "customer_blacklisted") {
                  val card = DialogCardFactory2.createAccountBlockedDialog(view.activity, RegexUtil.ˏ(view.appType),
                      EstimateCardView.AccountBlockedAction(view))
                  card.show()
                  view.accountBlockedDialog = card
                } else if (code == "customer_with_outstanding_balance") {
                  // The outstanding balance case opens no dialog and relies on the card's
                  // listener, which may be null.
                  view.listener?.outstandingBalanceFound()
                } else {
                  val card = createServerDefinedErrorDialog(view.activity, error.errors,
                      EstimateCardView.OrderErrorPrimaryAction(view),
                      EstimateCardView.OrderErrorSecondaryAction(view))
                  card.show()
                  view.orderErrorDialog = card
                }
              }
              is ApiError.ServerError -> {
                val card = createNetworkErrorDialogWithRetry(view.activity,
                    EstimateCardView.OrderNetworkRetryAction(view),
                    EstimateCardView.OrderNetworkSecondaryAction(view))
                card.show()
                view.orderErrorDialog = card
              }
              is ApiError.Unknown -> {
                val card = DialogCardFactory2.createServerErrorDialog(view.activity,
                    EstimateCardView.OrderServerErrorPrimaryAction(view),
                    EstimateCardView.OrderServerErrorSecondaryAction(view))
                card.show()
                view.serverErrorDialog = card
              }
              is ApiError.Empty -> RegexUtil.ˋ(view.activity)
            }
          }
        },
        null)
  }

  override fun estimateLoadStarted() {
    presenter.subscribeToEstimate()
  }

  override fun outstandingBalanceFound() {
    presenter.showOutstandingBalance()
  }

  override fun closeClicked() {
    presenter.listener.close()
  }
}
