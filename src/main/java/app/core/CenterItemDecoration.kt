/*
 * Adds left padding before the first item and right padding after the last so either can sit
 * centred on the screen width. The view is measured with unspecified specs to get its natural
 * width first.
 */
package app.core

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager

class CenterItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    // For example, a 1080 px wide screen and a 300 px item give 540 - 150 = 390 px of padding.
    val dx = (size.x / 2f).toInt() - view.measuredWidth / 2

    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.left = dx
    } else if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
      outRect.right = dx
    }
  }
}
