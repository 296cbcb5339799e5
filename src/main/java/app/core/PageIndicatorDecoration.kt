/*
 * Draws a row of page-indicator dots in a strip reserved below the items of a RecyclerView.
 * getItemOffsets adds bottomOffset under every item. onDrawOver draws one inactive dot per adapter
 * item in that strip, then repaints the dot of the current page in the active colour. Sizes are dp
 * values converted with the system display metrics and cut to whole pixels. Both draws share one
 * Paint whose colour is switched, so the inactive pass must run before the active one.
 */
package app.core

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View

class PageIndicatorDecoration(
        private val startPadding: Int,
        private val activeColor: Int,
        private val inactiveColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * toInt truncates each size. At density 2.75, 1dp gives 2px, 4dp gives 11px, 8dp gives 22px
     * and 32dp gives 88px.
     */
    private val strokeWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt().toFloat()

    private val dotGap: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt().toFloat()

    private val dotRadius: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt().toFloat()

    private val dotDiameter: Float = dotRadius * 2

    /**
     * Same value as dotDiameter: the diameter sets a dot's width, while dotSize sets its height
     * and the horizontal step.
     */
    private val dotSize: Float = dotRadius * 2

    private val bottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()

    private val paint: Paint = Paint()

    init {
        // FILL_AND_STROKE with a 1dp stroke makes each circle half a stroke wider than dotRadius.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // An adapter must be attached, or the !! throws.
        val itemCount = parent.adapter!!.itemCount

        // indicators start after the configured padding
        val indicatorStartX = startPadding.toFloat() + parent.paddingLeft

        // center vertically in the allotted space
        val indicatorPosY = parent.height - bottomOffset / 2 - dotSize / 2f

        // With height 500, bottomOffset 88 and dotSize 22, the dots' top is 500 - 44 - 11 = 445
        // and their centre is at 456, the middle of the reserved strip.
        drawInactiveIndicators(canvas, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        var layoutManager = (parent.layoutManager as LinearLayoutManager)

        // While no item is fully visible during a scroll, the first partly visible item is used
        // instead.
        var activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            activePosition = layoutManager.findFirstVisibleItemPosition()
        }

        // draw the active page
        if (activePosition != RecyclerView.NO_POSITION) {
            // The modulo keeps the index within the dot count. An empty adapter has no visible
            // position, so this line is not reached with zero.
            drawActiveIndicator(indicatorStartX, indicatorPosY, activePosition % itemCount, canvas)
        }
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = inactiveColor

        // width of item indicator including padding
        val itemWidth = dotSize + dotGap

        // The inclusive range draws itemCount dots, but still draws one dot when the adapter is
        // empty. With startPadding 16 and a 44px step, dot centres fall at x 27, 71, 115 and so
        // on.
        for (i in 0..Math.max(0, itemCount - 1)) {
            val start = indicatorStartX + i * itemWidth
            val rect = RectF(start, indicatorPosY, start + dotDiameter, indicatorPosY + dotSize)
            c.drawCircle(rect.centerX(), rect.centerY(), dotRadius, paint)
        }
    }

    private fun drawActiveIndicator(indicatorStartX: Float, indicatorPosY: Float, currentPosition: Int, c: Canvas) {
        //left of the dot we want to paint active
        val itemWidth = dotSize + dotGap
        // Uses the same geometry as the inactive pass, so the active dot exactly covers one grey
        // dot.
        val activeStart = indicatorStartX + currentPosition * itemWidth
        val rect = RectF(activeStart, indicatorPosY, activeStart + dotDiameter, indicatorPosY + dotSize)
        paint.color = activeColor
        c.drawCircle(rect.centerX(), rect.centerY(), dotRadius, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // set replaces whatever the superclass wrote, giving every item only a bottom offset of
        // bottomOffset.
        outRect.set(0, 0, 0, bottomOffset)
    }
}
