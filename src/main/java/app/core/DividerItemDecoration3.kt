/*
 * Draws a divider drawable over a RecyclerView below every attached row except the last, indented
 * 48dp from the left padding.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.util.TypedValue

internal class DividerItemDecoration3(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?
    private val dividerHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
        , 48f
        , context.resources.displayMetrics))

    init {
        divider = DrawableUtils.getDrawable(context, R.drawable.gopay_divider)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        if (divider != null) {
            // Skips the last attached child; with zero or one child nothing is drawn.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line's top sits just below the child's bottom margin.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(dividerHeight + left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
