/*
 * Clears the card's orders and progress through resetCard, then shows it loading.
 */
package app.core

class ResetCardFirst(private val outer: OutstandingBalanceCard) : () -> Unit {
    override fun invoke() {
        OutstandingBalanceCard.resetCard(this.outer)
    }
}
