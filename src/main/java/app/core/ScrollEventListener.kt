/*
 * Converts RecyclerView scroll callbacks into ScrollEvent values on an Rx emitter: idle, vertical
 * movement, and reaching the bottom or top.
 */
package app.core

import android.support.v7.widget.RecyclerView
import rx.Emitter

class ScrollEventListener(private val parent: ScrollEventSubscriber,
                                 private val emitter: Emitter<ScrollEvent>) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView,newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> emitter.onNext(ScrollEvent.ScrollIdle)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView,dx,dy)
        if(dy != 0){
            val scrollOffset: Int = parent.recyclerView.computeVerticalScrollOffset()
            // The offset is read from the parent's view; offset 100 with dy 20 emits Scrolled(120,
            // 100).
            emitter.onNext(ScrollEvent.Scrolled(scrollOffset+dy, scrollOffset))
        }
        when {
            !recyclerView.canScrollVertically(1) -> emitter.onNext(ScrollEvent.Bottom)
            !recyclerView.canScrollVertically(-1) -> emitter.onNext(ScrollEvent.Top)
        }
    }
}
