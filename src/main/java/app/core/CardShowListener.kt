package app.core

/**
 * Runs once the full-screen search card is shown: first the card's own show action, then the
 * controller's onShown listener.
 */
class CardShowListener(private val cardController: CardController, private val showAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        showAction()
        cardController.onShown?.invoke()
    }
}
