/*
 * Closes the card's full-screen view, then tells any set listener it was dismissed.
 */
package app.core

class DismissAndNotifyThird(private val outer: OutstandingBalanceCard) : () -> Unit {
    override fun invoke() {
        this.outer.fullScreenCard.dismiss()
        this.outer.listener?.onDismiss()
    }
}
