/*
 * Gives grid items equal vertical spacing from a dimension resource, and doubles the left gap in
 * the first column and the right gap in every other column.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class GridSpacingDecoration2 : RecyclerView.ItemDecoration {
    private val spacing: Int

    public constructor(context: Context) {
        this.spacing = context.resources.getDimensionPixelSize(2131165897)
    }

    private constructor(spacing: Int) {
        this.spacing = spacing
    }

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent == null) return
        // The span count decides which column a position falls in.
        val spanCount = (parent.getLayoutManager() as GridLayoutManager).getSpanCount()

        if (outRect == null) return
        val position: Int = if (view != null) parent.getChildAdapterPosition(view) else -1
        outRect.top = spacing
        outRect.bottom = spacing
        // For example, with spacing 8 and 4 spans, position 0 gets left 16 and right 8, and
        // position 5 gets left 8 and right 16. A position of -1 gives -1 % 4 = -1, so it takes the
        // non-first-column sizes.
        outRect.left = if ((position % spanCount == 0)) spacing * 2 else spacing
        outRect.right = if ((position % spanCount != 0)) spacing * 2 else spacing
    }
}
