/*
 * Draws a divider below each visible RecyclerView child except the last, inset 72dp from the left
 * padding. With drawFirst false, the first child's divider is skipped as well.
 */
package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import com.obrivia.app.R

class InsetDividerDecoration(
  context: Context,
  private val drawFirst: Boolean
) :
  RecyclerView.ItemDecoration() {
  private val divider: Drawable? = ColorResolver.getDrawable(context, R.drawable.card_divider)
  /**
   * The 72dp inset converted to pixels for the current density, for example 216 at density 3.
   */
  private val insetLeft =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, context.resources.displayMetrics))

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val left = parent.paddingLeft
    val right = parent.width - parent.paddingRight

    val childCount = parent.childCount

    val divider = divider
    if (divider != null) {
      // Stops at childCount - 1 so no divider follows the last attached child. With zero or one
      // child, nothing is drawn.
      for (i in 0 until childCount - 1) {
        if (this.drawFirst || i > 0) {
          val child = parent.getChildAt(i)
          val params = child.layoutParams as RecyclerView.LayoutParams
          val top = child.bottom + params.bottomMargin
          val bottom = top + divider.intrinsicHeight
          divider.setBounds(left + insetLeft, top, right, bottom)
          divider.draw(canvas)
        }
      }
    }
  }
}
