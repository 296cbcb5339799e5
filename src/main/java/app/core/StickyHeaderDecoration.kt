/*
 * Draws a pinned section header over a dish list. Starting from the last sticky position above the
 * first visible row, each section row lying above that row is bound to one off-screen header view
 * and drawn at the top. It is pushed upward when the next sticky row reaches it.
 */
package app.core

import androidx.core.graphics.withSave
import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.graphics.Canvas
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvaria.food.viewmodels.DishListItem

class StickyHeaderDecoration(context: Context, private val stickyHeight: Int): RecyclerView.ItemDecoration() {

    private val headerView = DishSectionView(context)

    var stickyPositions = emptyList<Int>()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (stickyPositions.isEmpty()) return
        // Only a DishListAdapter with a LinearLayoutManager works; any other type throws
        // IllegalStateException on the first draw with sticky positions.
        val adapter = (parent.adapter as? DishListAdapter)
                ?: throw IllegalStateException("Parent has an unexpected type of adapter; was expecting ${DishListAdapter::class.java.simpleName}.")
        val layoutManager = (parent.layoutManager as? LinearLayoutManager)
                ?: throw IllegalStateException("Parent has an unexpected type of layout manager; was expecting ${LinearLayoutManager::class.java.simpleName}.")

        val range = IntRange(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        if (range.isEmpty()) return
        val visibleStickyPositions = visibleStickyPositions(stickyPositions, range)

        visibleStickyPositions.forEachIndexed { index, position ->
            val view = layoutManager.findViewByPosition(position)
            val nextView = if (index < visibleStickyPositions.size - 1) layoutManager.findViewByPosition(visibleStickyPositions[index + 1]) else null
            val header = adapter.dishes[position]
            (header as? DishListItem.SectionItem)?.let {
                // Only a section whose row lies above the first visible row gets a pinned copy;
                // the next sticky row is used only as nextView.
                val cantBeTopDrawn = position < range.first
                // The header's top is the row's top clamped to at least -stickyHeight, or
                // -stickyHeight when the row has no view; a stickyHeight of 40 and a row top of
                // -100 give -40.
                val top = if (cantBeTopDrawn) (view?.let { child -> maxOf(child.top, 0 - stickyHeight) } ?: 0 - stickyHeight) else null
                if (top != null) {
                    // headerView is never attached to the parent, so each draw binds, measures and
                    // lays it out by hand.
                    headerView.bindSection(it)

                    val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED)
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

                    val childWidthSpec = ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            parent.paddingLeft + parent.paddingRight,
                            parent.width
                    )

                    val childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            parent.paddingTop + parent.paddingBottom,
                            headerView.layoutParams.height
                    )

                    headerView.measure(childWidthSpec, childHeightSpec)

                    headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

                    canvas.withSave {
                        // Near the next sticky row the header ends at that row's top: height 50,
                        // top -40 and a next top of 5 give 5 <= 10, so the shift is -45.
                        if (nextView != null && nextView.top <= top + headerView.measuredHeight) {
                            translate(0f, (nextView.top - headerView.measuredHeight).toFloat())
                        } else {
                            translate(0f, top.toFloat())
                        }
                        headerView.draw(this)
                    }
                }
            }
        }
    }

    private fun visibleStickyPositions(stickyPositions: List<Int>, range: IntRange): List<Int> {
        // Takes the index of the last entry below range.first, or 0 if there is none; [0, 5, 12]
        // with range 7..15 gives index 1 and returns [5, 12].
        val fromIndex = stickyPositions.withIndex().fold(0) { y, x ->
            if (x.value < range.first) x.index else y
        }
        return stickyPositions.subList(fromIndex, stickyPositions.size)
    }
}
