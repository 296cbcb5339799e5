package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/** Lays its pills out left to right, wrapping to a new row when a pill does not fit. */
open class PillContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
    var x = 0
    var y = 0
    var rowHeight = 0
    var widest = 0
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == GONE) continue
      measureChild(child, widthMeasureSpec, heightMeasureSpec)
      if (x > 0 && x + child.measuredWidth > maxWidth) {
        x = 0
        y += rowHeight
        rowHeight = 0
      }
      x += child.measuredWidth
      widest = maxOf(widest, x)
      rowHeight = maxOf(rowHeight, child.measuredHeight)
    }
    setMeasuredDimension(
        resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
        resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val maxWidth = r - l - paddingLeft - paddingRight
    var x = 0
    var y = 0
    var rowHeight = 0
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      if (child.visibility == GONE) continue
      if (x > 0 && x + child.measuredWidth > maxWidth) {
        x = 0
        y += rowHeight
        rowHeight = 0
      }
      child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
      x += child.measuredWidth
      rowHeight = maxOf(rowHeight, child.measuredHeight)
    }
  }
}
