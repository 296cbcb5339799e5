package app.core

class CardDismissAction(val parkingTicketCard: ParkingTicketCard) : () -> Unit {

  /**
   * Forwards to the listener given to the card's constructor.
   */
  override operator fun invoke() = parkingTicketCard.cardDismissListener.invoke()
}
