package app.core

import android.app.Activity
import android.view.View
import com.obvaria.asphalt.snapcard.STATE
import com.obvaria.asphalt.snapcard.SnapCard
import com.obvaria.asphalt.snapcard.SnapCardCallback
import rx.Emitter
import rx.Observable

/** Trays shown as an asphalt snap card over the activity. */
object SnapCardTray {
  /** A shown tray: lets the screen expand it or take it away. */
  class Holder(private val snapCard: SnapCard) {
    fun expand() = snapCard.expand()

    fun dismiss() = snapCard.dismiss()
  }
}

/**
 * Shows [view] in a snap card the user may drag away. Returns the tray's holder and its events:
 * a user dismissal emits [TrayAction.ActionDismissed] with [reOpenTray] and ends the stream.
 */
fun createTray(activity: Activity, view: View, reOpenTray: ReOpenTray): Pair<SnapCardTray.Holder, Observable<TrayAction>> {
  val snapCard = SnapCard(activity, view, dismissByUser = true)
  val events = Observable.create<TrayAction>({ emitter ->
    snapCard.setCallback(object : SnapCardCallback {
      override fun onStateChanged(newState: STATE) {
        if (newState == STATE.HIDDEN) {
          emitter.onNext(TrayAction.ActionDismissed(reOpenTray))
          emitter.onCompleted()
        }
      }

      override fun onDragged(percentOpen: Float) {
      }
    })
  }, Emitter.BackpressureMode.LATEST)
  snapCard.show()
  return Pair(SnapCardTray.Holder(snapCard), events)
}
