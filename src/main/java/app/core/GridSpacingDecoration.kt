/*
 * Spaces items in a RecyclerView grid. The constructor works out a horizontal gap and a vertical
 * gap from the screen width and fixed item widths for 2, 3 or 4 columns, and sets padding on the
 * given RecyclerView. getItemOffsets then gives each item that gap on its right, except in the
 * last column, and the vertical gap below it, except in the row it treats as last. Any other span
 * count leaves both gaps at 0.
 */
package app.core

import android.app.Activity
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class GridSpacingDecoration(activity: Activity, spanCount: Int, recyclerView: RecyclerView?) : RecyclerView.ItemDecoration() {

    /**
     * Right-side gap for items outside the last column; set only in init.
     */
    private var horizontalSpacing: Int = 0
    /**
     * Bottom gap between rows; it stays 0 for two columns because that branch never sets it.
     */
    private var verticalSpacing: Int = 0

    init {
        val displayWidth = activity.resources.displayMetrics.widthPixels
        // Horizontal spacing shares out the width left over by the columns and the left padding
        when (spanCount) {
            2 -> {
                val paddingHorizontal = dpToPx(activity.resources, 16f)
                val paddingVertical = dpToPx(activity.resources, 16f)
                // Width left after two 156dp items and the 16dp start padding becomes one gap,
                // e.g. 1080 px at density 3: 1080 - (468 * 2 + 48) = 96 px.
                horizontalSpacing = displayWidth - (dpToPx(activity.resources,156f)*2 + paddingHorizontal)
                val horizontalPadding = paddingHorizontal + paddingVertical - horizontalSpacing
                // Only start and end padding are set here; top and bottom padding become 0.
                recyclerView?.setPadding(paddingHorizontal, 0, horizontalPadding, 0)

            }
            4 -> {
                val paddingHorizontal = dpToPx(activity.resources, 16f)
                val paddingVertical = dpToPx(activity.resources, 16f)
                // Four 56dp items leave three gaps, e.g. 1080 px at density 3: (1080 - (168 * 4 +
                // 48)) / 3 = 360 / 3 = 120 px.
                horizontalSpacing = (displayWidth - (dpToPx(activity.resources, 56f) * 4 + paddingHorizontal)) / 3
                verticalSpacing = dpToPx(activity.resources, 16f)
                val horizontalPadding = paddingVertical - horizontalSpacing + 28
                recyclerView?.setPadding(paddingHorizontal, 0, horizontalPadding , 0)
            }
            3 -> {
                val paddingHorizontal = dpToPx(activity.resources, 32f)
                val paddingVertical = dpToPx(activity.resources, 32f)
                // Three 56dp items and a 32dp start padding leave two gaps, e.g. 1080 px at
                // density 3: (1080 - (168 * 3 + 96)) / 2 = 240 px.
                horizontalSpacing = (displayWidth - (dpToPx(activity.resources,56f) * 3 + paddingHorizontal)) / 2
                verticalSpacing = dpToPx(activity.resources, 32f)
                val horizontalPadding = paddingVertical - horizontalSpacing + 60
                recyclerView?.setPadding(paddingHorizontal, 0, horizontalPadding, 0)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildViewHolder(view).adapterPosition

        val itemCount = state.itemCount

        // Offsets use the layout manager's span count, not the constructor's; the cast throws
        // ClassCastException for any other layout manager.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount

        val lastRowItemCount: Int
        val remainder = itemCount % spanCount
        // A remainder of 1 to spanCount - 1 means a partial last row, otherwise the last row is
        // full, e.g. 10 items in 4 columns gives 2 and 8 items gives 4.
        lastRowItemCount = if (remainder in 1..(spanCount - 1)) remainder else spanCount
        outRect?.left = 0
        outRect?.top = 0

        //Remove right space for last column
        if (itemPosition % spanCount == spanCount - 1) {
            outRect?.right = 0
        } else {
            outRect?.right = horizontalSpacing
        }

        //Remove bottom space for last row
        if (itemPosition / spanCount == itemCount / spanCount - if (itemCount % spanCount == lastRowItemCount) 0 else 1) {
            outRect?.bottom = 0
        } else {
            outRect?.bottom = verticalSpacing
        }
    }
}

/**
 * Converts dp to px with the screen density and truncates toward zero, e.g. 16dp at density 3 is
 * 48 px.
 */
private fun dpToPx(resources: android.content.res.Resources, dp: Float): Int =
    android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
