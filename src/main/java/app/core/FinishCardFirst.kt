/*
 * Sends the card back to loading through reloadCard, which also calls the listener's onDone.
 */
package app.core

class FinishCardFirst(private val outer: OutstandingBalanceCard) : () -> Unit {
    override fun invoke() {
        OutstandingBalanceCard.reloadCard(this.outer)
    }
}
