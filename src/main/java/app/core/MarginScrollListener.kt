package app.core

import android.support.v7.widget.RecyclerView

/**
 * When a scroll of the list comes to rest with the list less than [margin] pixels from its top,
 * the list settles back to the top, so the header is never left half hidden.
 */
class MarginScrollListener(private val margin: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val offset = recyclerView.computeVerticalScrollOffset()
            if (offset in 1 until margin) {
                recyclerView.smoothScrollBy(0, -offset)
            }
        }
    }
}
