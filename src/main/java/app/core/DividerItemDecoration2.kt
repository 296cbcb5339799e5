/*
 * Draws horizontal dividers between RecyclerView rows using the given drawable. getItemOffsets
 * reserves the drawable's height above every item, and onDraw paints each divider under a row,
 * from the left padding plus startInset to the parent's full width.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

// Draws the divider below every item except the last one.
class DividerItemDecoration2(
    private val divider: Drawable,
    private val startInset: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect?.top = divider.intrinsicHeight
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + startInset
        val right = parent.width
        // The loop stops one short of childCount, so the last attached child gets no divider, even
        // when it is not the adapter's last item.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + lp.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
