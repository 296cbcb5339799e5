package app.core

import rx.functions.Action0

class CardDismissAction(private val holder: CancelOrderCard) : Action0 {
    override fun call() {
        // Dismissal passes a CancelCallback built from the same holder.
        holder.card.dismiss(CancelCallback(holder))
    }
}
