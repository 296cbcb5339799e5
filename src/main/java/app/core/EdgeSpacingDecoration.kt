/*
 * Gives each item horizontal spacing: inner sides get half of spacing, so two neighbours add up to
 * the full amount, and the outer sides get the full spacing, or zero when includeEdge is false.
 */
package app.core

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

class EdgeSpacingDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            val position = parent.getChildAdapterPosition(view)
            fun calculate(isEdgeItem: Boolean) =
                    if (!isEdgeItem) spacing / 2 else if (includeEdge) spacing else 0
            // With spacing 10 and includeEdge false, the first item gets left 0 and right 5.
            // Math.max keeps the last position at 0 when there are no items.
            val lastPosition = Math.max(state.itemCount - 1, 0)
            left = calculate(position == 0)
            right = calculate(position == lastPosition)
        }
    }
}
