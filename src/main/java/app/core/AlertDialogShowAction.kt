/*
 * Shows a card bottom sheet dialog when subscribed and reports its dismissal once, as
 * ActionDismissed carrying reOpenTray, and then completes the stream.
 */
package app.core

import android.app.Activity
import rx.Emitter
import rx.functions.Action1

class AlertDialogShowAction<T>(
    private val dialog: CardBottomSheetDialog,
    val reOpenTray: ReOpenTray
) : Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>) {
        dialog.dismissCallback = {
            emitter.onNext(TrayAction.ActionDismissed(reOpenTray))
            emitter.onCompleted()
        }
        dialog.dialog.setOnDismissListener(dialog)
        // The dismiss hooks are set before this check, so a dialog that is already showing still
        // reports to this emitter.
        if ((dialog.context as? Activity)?.isFinishing == true || dialog.dialog.isShowing) {
            return
        }
        dialog.dialog.setOnShowListener(ExpandOnShowListener(dialog))
        dialog.dialog.show()
    }
}
