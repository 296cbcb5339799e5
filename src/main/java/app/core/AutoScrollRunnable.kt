/*
 * Runs a repeating step that advances a RecyclerView one position per tick, wrapping to the start
 * after the last item.
 */
package app.core

import android.os.Handler
import android.support.v7.widget.RecyclerView
import kotlin.jvm.internal.Ref

class AutoScrollRunnable(private val recyclerView: RecyclerView,
                                private val counter: Ref.IntRef,
                                private val count: Int,
                                private val handler: Handler,
                                private val delayMillis: Long) : Runnable {
    override fun run() {
        counter.element += 1
        // With count 4, counter 5 scrolls to position 1; a count of 0 throws.
        recyclerView.scrollToPosition(counter.element % count)
        handler.postDelayed(this, delayMillis)
    }
}
