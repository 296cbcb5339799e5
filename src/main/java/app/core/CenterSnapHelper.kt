/*
 * Snaps scrolling so that the child nearest the centre of the list ends up centred. findSnapView
 * picks that child through findCenterView, and calculateDistanceToFinalSnap measures how far the
 * child's centre is from the list centre. findTargetSnapPosition turns a fling velocity into a
 * number of items to jump, using the average child size from computeDistancePerChild. Both
 * OrientationHelper fields are created on first use and then reused.
 */
package app.core

import android.graphics.PointF
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

class CenterSnapHelper: LinearSnapHelper() {
    private val defaultScale: Float = 1f
    private var horizontalHelper: OrientationHelper? =
      null
    private var verticalHelper: OrientationHelper? =
        null

    /**
     * The horizontal distance is the child centre minus the list centre. For example, with no
     * start padding and a 1000 px totalSpace the centre is 500, so a child at left 300 that is 200
     * wide has its centre at 400 and gives -100. Without clipToPadding the centre is end/2. out[1]
     * stays 0.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out = IntArray(2)
        out[0] = if(layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            val horizontalHelper = horizontalHelper!!
            val params = targetView.layoutParams as RecyclerView.LayoutParams
            val childWidth = (targetView.measuredWidth + params.leftMargin + params.rightMargin)
            val childLeft = (targetView.left - params.leftMargin)
            val start = layoutManager.clipToPadding
            ((if (start) (horizontalHelper.startAfterPadding
                    + horizontalHelper.totalSpace/2) else horizontalHelper.end/2)).let {
                (childLeft + (childWidth/2)) - it
            }
        } else {
            0
        }

        // vertical scrolling uses the default snap distance
        return if (layoutManager.canScrollVertically()) {
            // For vertical layouts the whole result comes from LinearSnapHelper, and out is
            // discarded.
            super.calculateDistanceToFinalSnap(layoutManager, targetView)
        } else {
            out
        }
    }

    /**
     * Returns -1 (no target) when the layout manager cannot give scroll vectors, when there are no
     * items, or when no snap view or position can be found. It also returns -1 when the end vector
     * is null or the fling is too small to move at least one item.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager,
        velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return -1
        }
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return -1
        }
        val currentView = findSnapView(layoutManager)
        if (currentView == null) {
            return -1
        }
        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == -1) {
            return -1
        }
        val lastItem = itemCount - 1
        val vectorForEnd: PointF = layoutManager.computeScrollVectorForPosition(lastItem)
            ?: return -1
        var hDeltaJump = 0
        if (layoutManager.canScrollHorizontally()) {
            hDeltaJump = getDistanceForFling(layoutManager, velocityX, 0)
            // A negative x towards the last item means positions increase leftwards, so the sign
            // is flipped to express the jump in adapter positions.
            if (vectorForEnd.x < 0f) {
                hDeltaJump = -hDeltaJump
            }
        }
        var vDeltaJump = 0
        if (layoutManager.canScrollVertically()) {
            vDeltaJump = getDistanceForFling(layoutManager, 0, velocityY)
            if (vectorForEnd.y < 0f) {
                vDeltaJump = -vDeltaJump
            }
        }
        // When both directions can scroll, the vertical jump wins.
        val deltaJump = if (layoutManager.canScrollVertically()) vDeltaJump else hDeltaJump


        if (deltaJump == 0) {
            return -1
        }
        // The target is clamped to 0..itemCount-1. For example, current 8, a jump of 5 and 10
        // items give 13, which becomes 9.
        var targetPos = currentPosition + deltaJump
        if (targetPos < 0) {
            targetPos = 0
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1
        }
        return targetPos
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val view: View?
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            }
            val verticalHelper = verticalHelper!!
            view = findCenterView(layoutManager, verticalHelper, true)
        } else {
            if (layoutManager.canScrollHorizontally()) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                }
                val horizontalHelper = horizontalHelper!!
                view = findCenterView(layoutManager, horizontalHelper, false)
            } else {
                view = null
            }
        }
        return view
    }

    private fun getDistanceForFling(
        manager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // calculateScrollDistance gives the fling's projected x and y distance in pixels.
        val dist = calculateScrollDistance(velocityX, velocityY)
        val distPerChild = computeDistancePerChild(manager)
        if (distPerChild > 0.0f) {
            val finalDistance: Int
            if (Math.abs(dist[0]) > Math.abs(dist[1])) {
                finalDistance = dist[0]
            } else {
                finalDistance = dist[1]
            }
            // The larger axis is divided by the average child size and rounded. For example, 900
            // px at 300 px per child jumps 3 items.
            return Math.round(finalDistance.toFloat() / distPerChild)
        }
        return 0
    }

    /**
     * Measures every attached child and keeps the one whose centre, including margins, is nearest
     * the list centre. Because the comparison is strict, a tie keeps the earlier child, and the
     * result is null when there are no children.
     */
    private fun findCenterView(
        manager: RecyclerView.LayoutManager, helper: OrientationHelper,
        vertical: Boolean
    ): View? {
        var closestChild: View? = null
        val childCount = manager.childCount
        if (childCount != 0) {
            val center: Int
            val start = manager.clipToPadding
            center = if (start) (helper.startAfterPadding + helper.totalSpace/2) else helper.end/2
            var absClosest = Int.MAX_VALUE
            var index = 0
            while (index < childCount) {
                val child = manager.getChildAt(index)!!
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Height is used when vertical is true, width otherwise.
                val childWidth = if (vertical) (child.measuredHeight + params.topMargin + params.bottomMargin)
                    else (child.measuredWidth + params.leftMargin + params.rightMargin)
                val absDistance = Math.abs((childWidth / 2) + getViewStart(child, vertical) - center)
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
                index++
            }
        }
        return closestChild
    }

    /**
     * Average size of a child along the scroll axis. It takes the span from the earliest start
     * edge to the furthest end edge of the children with the lowest and highest adapter positions
     * and divides it by the number of positions. For example, positions 2..4 spanning 0..900 give
     * 300. The result is 1.0 when there are no children, no valid positions or a zero span.
     */
    private fun computeDistancePerChild(manager: RecyclerView.LayoutManager): Float {
        var maxPos = Int.MIN_VALUE
        val childCount = manager.childCount
        if (childCount == 0) {
            return 1.0f
        }
        var minPos = Int.MAX_VALUE
        var maxView: View? = null
        var minView: View? = null
        var index = 0
        while (index < childCount) {
            val child = manager.getChildAt(index)!!
            val pos = manager.getPosition(child)
            // Children whose position is -1 are left out of the range.
            if (pos != -1){
                if(pos < minPos){
                    minPos = pos
                    minView = child
                }
                if(pos> maxPos){
                    maxPos = pos
                    maxView = child
                }
            }

            index++
        }
        if (minView == null || maxView == null) {
            return 1.0f
        }
        // Top and bottom edges are measured for vertical lists, left and right edges otherwise.
        val vertical = manager.canScrollVertically()
        val minChild =
            Math.min(getViewStart(minView, vertical), getViewStart(maxView, vertical))
        val minParams = minView.layoutParams as RecyclerView.LayoutParams
        val maxParams = maxView.layoutParams as RecyclerView.LayoutParams
        val maxChildEdge = if (vertical) Math.max(
            minView.bottom - minParams.bottomMargin,
            maxView.bottom - maxParams.bottomMargin
        ) else Math.max(
            minView.right - minParams.rightMargin,
            maxView.right - maxParams.rightMargin
        )
        val maxMinDiff = maxChildEdge - minChild
        if (maxMinDiff == 0) {
            return 1.0f
        }
        return maxMinDiff * 1.0f / (maxPos - minPos + 1)
    }

    /**
     * Start edges include the leading margin, matching the margin-inclusive sizes used by the
     * callers.
     */
    private fun getViewStart(view: View, vertical: Boolean): Int {
        val params = view.layoutParams as RecyclerView.LayoutParams
        if (vertical) {
            return view.top - params.topMargin
        } else {
            return view.left - params.leftMargin
        }
    }
}
