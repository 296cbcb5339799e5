/*
 * Tells the card's listener, if set, of a dismissal without closing the card itself.
 */
package app.core

class NotifyDismissed(private val outer: OutstandingBalanceCard) : () -> Unit {
    override fun invoke() {
        this.outer.listener?.onDismiss()
    }
}
