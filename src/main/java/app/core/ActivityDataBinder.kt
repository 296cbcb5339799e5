package app.core

import com.obvaria.gopay.events.GPKScanned

/**
 * Fills the card through the presenter, then reports the shown event with the values it gathered.
 */
class ActivityDataBinder(val parkingTicketCard: ParkingTicketCard) : () -> Unit {

  override fun invoke() {
    val presenter = parkingTicketCard.presenter
    presenter.getAmount()
    presenter.getTime()
    presenter.getReferenceNote()
    presenter.getReferenceId()
    presenter.hideLoaderJustBefore()
    // Without an orderId there is nothing to encode, so the barcode is hidden instead.
    val orderIdProvider = presenter.exploreResponse.activityData?.orderId
    if (orderIdProvider != null) {
      presenter.showBarcode(orderIdProvider)
    } else {
      presenter.hideContent()
    }
    // Runs last so amount, time and referenceNote are already loaded.
    presenter.analytics.onParkingShown(
        GPKScanned(presenter.amount, presenter.time, presenter.referenceNote))
  }
}
