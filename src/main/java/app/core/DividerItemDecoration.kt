/*
 * Adds a gap below every item except the adapter's last, and draws a line over the list, inset
 * from both sides, at the lower edge of each gap.
 */
package app.core

import androidx.core.graphics.withSave
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import androidx.core.view.children
import kotlin.math.roundToInt

class DividerItemDecoration(
        color: Int,
        strokeWidth: Float,
        private val bottomSpacing: Float,
        private val horizontalInset: Float
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
        setStrokeWidth(strokeWidth)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            val pos = parent.getChildAdapterPosition(view)
            // The gap is bottomSpacing rounded, so 7.6 becomes 8 px. The adapter must already be
            // set, since it is dereferenced with !!.
            if (pos != parent.adapter!!.itemCount - 1) bottom = bottomSpacing.roundToInt()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEachIndexed { index, view ->
            if (index == parent.childCount - 1) return@forEachIndexed
            c.withSave {
                // Translating by the child's bottom plus the spacing puts the line at the lower
                // edge of the gap from getItemOffsets. withSave undoes the translation before the
                // next child.
                translate(0f, view.bottom.toFloat() + bottomSpacing)
                c.drawLine(horizontalInset, 0f, parent.width - horizontalInset, 0f, paint)
            }
        }
    }
}
