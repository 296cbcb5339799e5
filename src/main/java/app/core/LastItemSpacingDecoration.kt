/*
 * Adds bottomSpacing below only the adapter's last item and leaves every other offset as given.
 */
package app.core

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

class LastItemSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams: ViewGroup.LayoutParams? = view?.layoutParams
        // Needs RecyclerView layout params and an attached adapter; with 5 items, only position 4
        // gets the spacing.
        val position = (layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        val itemCount = parent?.adapter!!.itemCount
        if (position == itemCount - 1 && outRect != null) {
            outRect.bottom = bottomSpacing
        }
    }

}
