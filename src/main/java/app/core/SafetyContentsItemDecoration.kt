/*
 * Reserves space under each list row and draws a divider there, choosing a thick or thin drawable
 * by the row's adapter view type. getItemOffsets and onDraw apply the same test, so the space
 * reserved matches the drawable drawn, and a row with no adapter counts as thin.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obvaria.app.ridesafety.adapter.SafetyContentsAdapter.CellType.WITHOUT_THICK_DIVIDER
import com.obvaria.app.ridesafety.adapter.SafetyContentsAdapter.CellType.WITH_THICK_DIVIDER

/**
 * @param thinDivider  the thin divider
 * @param thickDivider the thick divider
 */
class SafetyContentsItemDecoration(
    private val thickDivider: Drawable?,
    private val thinDivider: Drawable?,
    private val leftInset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The elvis binds tighter than ==, so a missing adapter falls back to the thin type before
        // the comparison.
        if (parent?.adapter?.getItemViewType(parent.getChildLayoutPosition(view)) ?: WITHOUT_THICK_DIVIDER.ordinal == WITH_THICK_DIVIDER.ordinal) {
            outRect?.bottom = thickDivider?.intrinsicHeight ?: 0
        } else {
            outRect?.bottom = thinDivider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The last attached child is skipped, so it gets its offset but no divider.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (parent.adapter?.getItemViewType(parent.getChildLayoutPosition(child)) ?: WITHOUT_THICK_DIVIDER.ordinal == WITH_THICK_DIVIDER.ordinal) {
                drawDivider(child, parent.paddingLeft, parent.width, c, thickDivider)
            } else {
                // Thin dividers start leftInset pixels further right than thick ones, which begin
                // at the parent's left padding.
                drawDivider(child, parent.paddingLeft + leftInset, parent.width, c, thinDivider)
            }
        }
    }

    private fun drawDivider(child: View, paddingLeft: Int, width: Int, c: Canvas, dividerDrawable: Drawable?) {
        val params = child.layoutParams as RecyclerView.LayoutParams

        // The divider sits below the child's bottom margin; a null drawable has zero height and
        // draws nothing.
        val top = child.bottom + params.bottomMargin
        val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)
        dividerDrawable?.setBounds(paddingLeft, top, width, bottom)
        dividerDrawable?.draw(c)
    }

}
