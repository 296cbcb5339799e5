package app.core

import android.app.Activity
import android.view.View
import rx.Emitter
import rx.Observable

/**
 * Puts [view] into a card bottom sheet. The sheet shows once the returned stream is subscribed;
 * a dismissal by the user emits ActionDismissed with [reOpenTray] and ends the stream.
 */
fun createCardTray(activity: Activity, view: View, reOpenTray: ReOpenTray): Pair<CardBottomSheetDialog, Observable<TrayAction>> {
    val sheet = CardBottomSheetDialog(activity, view)
    val actions = Observable.create<TrayAction>({ emitter ->
        sheet.dismissCallback = {
            emitter.onNext(TrayAction.ActionDismissed(reOpenTray))
            emitter.onCompleted()
        }
        sheet.dialog.setOnDismissListener(sheet)
        sheet.dialog.show()
    }, Emitter.BackpressureMode.LATEST)
    return Pair(sheet, actions)
}
