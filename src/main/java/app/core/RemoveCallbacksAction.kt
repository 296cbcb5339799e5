/*
 * Cancels any pending posts of the auto-scroll runnable on its handler.
 */
package app.core

import android.os.Handler

class RemoveCallbacksAction(private val handler: Handler, private val runnable: AutoScrollRunnable) : Function0<Unit> {
    override fun invoke() {
        handler.removeCallbacks(runnable)
    }
}
