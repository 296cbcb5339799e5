/*
 * When invoked, hands the owning summary card back to its card host.
 */
package app.core

class OrderSummaryHomeCardDismissAction(private val owner: OrderSummaryHomeCard) : () -> Unit {
    override fun invoke() {
        owner.dialogFeatureLifecycleManager.addCard(owner)
    }
}
