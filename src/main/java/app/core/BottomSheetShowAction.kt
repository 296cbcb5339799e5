/*
 * Attaches the card view to its container when it is detached and collapses it. When its dismiss
 * callback fires, it emits ActionDismissed with reOpenTray and then completes.
 */
package app.core

import com.obvaria.asphalt.snapcard.STATE
import rx.Emitter
import rx.functions.Action1

class BottomSheetShowAction(
    private val holder: CardHolderContract.Holder,
    val reOpenTray: ReOpenTray
) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>) {
        holder.view.setOnDismissCallback {
            emitter.onNext(TrayAction.ActionDismissed(reOpenTray))
            emitter.onCompleted()
        }
        with(holder.view) {
            if (parent == null) {
                container.addView(this)
            }
            // Only a sheet that is not already collapsed gets collapsed and made dismissible.
            if (behavior.state.toSheetState() != STATE.COLLAPSED) {
                this.setState(STATE.COLLAPSED)
                behavior.canDismiss = true
            }
        }
    }
}
