/*
 * Puts the subscriber's emitter into the shared ref and then shows the card, so anything holding
 * that ref can emit to it.
 */
package app.core

import kotlin.jvm.internal.Ref
import rx.Emitter
import rx.functions.Action1

class FixedCardShowAction(
    private val ref: Ref.ObjectRef<Emitter<UserAction>?>,
    private val holder: CancelOrderCard
) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>) {
        ref.element = emitter
        holder.card.show()
    }
}
