/*
 * Pay-button handler that asks the card's presenter to hide loading.
 */
package app.core

class PresenterStartAction(val parkingTicketCard: ParkingTicketCard) : () -> Unit {

  override operator fun invoke() {
    parkingTicketCard.presenter.hideLoading()
  }
}
