/*
 * Callback that fills the parking ticket card through its presenter: it loads each row and the
 * terms, shows a barcode only when the explore response carries an order id, and then reports the
 * view to analytics.
 */
package app.core

import com.obvaria.gopay.events.GPKScanned

class ActivityDataBinder(val parkingTicketCard: ParkingTicketCard) : () -> Unit {

  override fun invoke() {
    val presenter = parkingTicketCard.presenter
    presenter.loadDate()
    presenter.loadTime()
    presenter.loadGate()
    presenter.loadReferenceId()
    presenter.setUpTerms()
    val orderIdProvider = presenter.exploreResponse.activityData?.orderId
    if (orderIdProvider != null) {
      presenter.showBarcode(orderIdProvider)
    } else {
      presenter.hideBarcode()
    }
    // Runs last so the date (merchantName), time (amount) and gate (referenceNote) are already loaded.
    presenter.analytics.onParkingShown(
        GPKScanned(presenter.merchantName, presenter.amount, presenter.referenceNote))
  }
}
