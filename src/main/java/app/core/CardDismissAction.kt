/*
 * Dismiss callback for one of two cards: as a Kotlin function it serves a parking ticket card, and
 * as an Rx Action0 it serves a cancel-order card.
 */
package app.core

import app.core.CancelOrderCard.CancelCallback
import rx.functions.Action0

class CardDismissAction : () -> Unit, Action0 {
  lateinit var parkingTicketCard: ParkingTicketCard
    private set
  private lateinit var holder: CancelOrderCard

  /**
   * Each constructor sets only its own lateinit field, so calling the other entry point throws.
   */
  constructor(parkingTicketCard: ParkingTicketCard) {
    this.parkingTicketCard = parkingTicketCard
  }

  constructor(holder: CancelOrderCard) {
    this.holder = holder
  }

  override operator fun invoke() = parkingTicketCard.cardDismissListener.invoke()

  override fun call() {
    holder.card.dismiss(CancelCallback(holder))
  }
}
