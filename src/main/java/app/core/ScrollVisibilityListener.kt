/*
 * Scroll listener for a RecyclerView with a LinearLayoutManager that calls onHide when the first
 * item leaves view and onShow when it comes back. visibilityReported makes each change fire only
 * once. Downward scrolling hides once the accumulated distance passes scrollThreshold. Upward
 * scrolling measures how much of item 0 is visible and shows again above percentThreshold.
 */
package app.core

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

abstract class ScrollVisibilityListener(private val scrollThreshold: Int = 0) : RecyclerView.OnScrollListener() {
  /**
   * True from onHide until onShow, which stops either callback from repeating.
   */
  private var visibilityReported: Boolean = false
  /**
   * Percent from 0 to 100; with the default 0, any visible part of item 0 counts as shown.
   */
  var percentThreshold = 0
  /**
   * Sum of dy since the last callback; each callback resets it.
   */
  private var scrollDistance = 0

  @Override
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
    if (recyclerView != null) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      if (layoutManager.findFirstVisibleItemPosition() == 0) {
        // The distance must be strictly greater than the threshold. With the default 0, the first
        // downward event only adds distance, and the second one hides.
        if (dy > 0) {
          if (scrollDistance > scrollThreshold && !visibilityReported) {
            onHide()
            visibilityReported = true
            scrollDistance = 0
          }
        } else {
          val listBounds = Rect()
          recyclerView.getGlobalVisibleRect(listBounds)
          val viewBounds = Rect()
          layoutManager.findViewByPosition(0)!!.getGlobalVisibleRect(viewBounds)
          // percentage of the first item's height that is inside the list bounds
          var itemVisibility =
            if (viewBounds.bottom >= listBounds.bottom) {
              ((listBounds.bottom - viewBounds.top) * 100) / layoutManager.findViewByPosition(0)!!.height
            } else {
              ((viewBounds.bottom - listBounds.top) * 100) / layoutManager.findViewByPosition(0)!!.height
            }
          // For example, a visible bottom edge at 150 with the list top at 0 and an item height of
          // 300 gives 50. Results above 100 are clamped to 100.
          if (itemVisibility > 100) {
            itemVisibility = 100
          }
          when {
            itemVisibility > percentThreshold ->
              if (visibilityReported) {
                onShow()
                visibilityReported = false
                scrollDistance = 0
              }
            // At or below the threshold, it hides only if not already hidden.
            !visibilityReported -> {
              onHide()
              visibilityReported = true
              scrollDistance = 0
            }
          }
        }
      } else if (!visibilityReported) {
        onHide()
        visibilityReported = true
        scrollDistance = 0
      }
      // Downward scrolling always adds to the distance. Upward scrolling subtracts only while
      // hidden, so the sum can go negative then.
      if (dy > 0 || visibilityReported && dy < 0)
        scrollDistance += dy
    }
  }

  abstract fun onHide()

  abstract fun onShow()

}
