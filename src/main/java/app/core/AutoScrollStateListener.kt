/*
 * Pauses the auto-scroll loop while the user drags a RecyclerView and restarts it once scrolling
 * comes back to idle. The handler, runnable and removal action are shared with the auto-scroll
 * code, and two IntRefs carry state across callbacks.
 */
package app.core

import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import kotlin.jvm.internal.Ref

class AutoScrollStateListener(private val recyclerView: RecyclerView,
                                     private val removeCallbacksAction: RemoveCallbacksAction,
                                     private val pendingState: Ref.IntRef,
                                     private val lastPosition: Ref.IntRef,
                                     private val handler: Handler,
                                     private val runnable: AutoScrollRunnable,
                                     private val delayMillis: Long ) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when(newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> removeCallbacksAction.invoke()
            // Settling states return before the update below, so a drag, settle, idle sequence
            // still finds DRAGGING stored here.
            RecyclerView.SCROLL_STATE_IDLE -> if (pendingState.element == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Clearing first keeps only a single post pending.
                removeCallbacksAction.invoke()
                val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
                var firstVisible = layoutManager.findFirstVisibleItemPosition()
                // Falls back to the last visible item, and gives up without restarting when
                // neither is found.
                if (firstVisible == -1) {
                    firstVisible = layoutManager.findLastVisibleItemPosition()
                }
                if (firstVisible == -1) {
                    return
                }
                lastPosition.element = firstVisible
                handler.postDelayed(runnable, delayMillis)
            }
            else -> return
        }
        pendingState.element = newState
    }
}
