/*
 * Builds one tooltip popup from an inflated card and an arrow, sized to the screen width and
 * placed above or below a target rectangle. The constructor measures both children up front, so
 * the total height is fixed before layout. It then picks a side and sets y offsets on the children
 * and on the view itself. onMeasure reports that fixed size. For AUTO, the side actually chosen is
 * written back to position.
 */
package com.obvaria.asphalt.tooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.R

@SuppressLint("ViewConstructor")
class ToolTipPopupView(
    context: Context,
    rect: Rect,
    toolTipData: ToolTipData,
    listener: () -> Unit,
    position: AsphaltToolTip.POSITION = AsphaltToolTip.POSITION.AUTO

) : FrameLayout(context) {

    /**
     * Used as the arrow's measure width, as the base of the card width and as this view's measured
     * width.
     */
    private val screenWidth = context.resources.displayMetrics.widthPixels
    /**
     * Arrow height plus card height plus gap, set once in init. Both onMeasure and the placement
     * above the target depend on it.
     */
    private val viewHeight: Int
    /**
     * An 8dp gap between target and arrow, for example 16px at density 2.
     */
    private val spaceFromTarget = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        context.resources.displayMetrics
    )

    var position = position

    init {

        val triangleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            context.resources.displayMetrics
        )

        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            context.resources.displayMetrics
        )

        val arrowView = ArrowView(context, cornerRadius, triangleHeight)
        // Measured at exact screen width with unspecified height, only to learn its
        // measuredHeight.
        arrowView.measure(
            MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val arrowHorizontalMargin = triangleHeight / 2
        // With a target centre at x=200 and triangleHeight=20px, the arrow's x becomes 190.
        arrowView.x = rect.exactCenterX() - arrowHorizontalMargin

        // Inflating against this without attaching keeps FrameLayout.LayoutParams from the XML.
        // The cast below relies on that.
        val container =
            LayoutInflater.from(context).inflate(
                R.layout.asphalt_tooltip_popup_layout,
                this,
                false
            )
        container.findViewById<TextView>(R.id.toolTipTitle).text = toolTipData.title
        container.findViewById<TextView>(R.id.toolTipDesc).text = toolTipData.description
        container.findViewById<ImageView>(R.id.toolTipImg).setImageResource(toolTipData.image)
        val button = container.findViewById<TextView>(R.id.toolTipBtn)
        button.text = toolTipData.buttonText
        container.findViewById<TextView>(R.id.toolTipBtn).setOnClickListener { listener() }

        val layoutParams = container.layoutParams as FrameLayout.LayoutParams

        // On a 1080px screen with 32px side margins, the card is measured exactly 1016px wide.
        container.measure(
            MeasureSpec.makeMeasureSpec(screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        viewHeight =
            arrowView.measuredHeight + container.measuredHeight + spaceFromTarget.toInt()
        // Holds the display height in pixels, and AUTO compares the popup's bottom edge against
        // it.
        val statusBarHeight = context.resources.displayMetrics.heightPixels

        addView(container)
        when (position) {
            AsphaltToolTip.POSITION.AUTO -> {
                // With a display height of 1920, rect.bottom=1500 and viewHeight=500, 2000 is not
                // below 1920, so the popup goes UP.
                if (rect.bottom + viewHeight < statusBarHeight) {
                    this.position = AsphaltToolTip.POSITION.DOWN
                    calculatePopupBottomPosition(arrowView, container, rect)
                } else {
                    this.position = AsphaltToolTip.POSITION.UP
                    calculatePopupTopPosition(arrowView, container, rect)
                }
            }
            AsphaltToolTip.POSITION.UP -> calculatePopupTopPosition(arrowView, container, rect)
            else -> calculatePopupBottomPosition(arrowView, container, rect)
        }
        // The arrow is added after the card, so it draws on top of it.
        addView(arrowView)
    }

    /**
     * Below the target, the arrow sits one gap down and the card's inner layout sits under the
     * arrow, with this view's top at the target's bottom.
     */
    private fun calculatePopupBottomPosition(arrowView: ArrowView, container: View, rect: Rect) {
        arrowView.y = spaceFromTarget

        val layout = container.findViewById<RelativeLayout>(R.id.toolTipPopup)
        layout.y = spaceFromTarget + arrowView.measuredHeight
        this.y = rect.bottom.toFloat()
    }

    /**
     * Above the target, the arrow is flipped and placed under the card. With rect.top=800 and
     * viewHeight=300, the view's top is 500.
     */
    private fun calculatePopupTopPosition(arrowView: ArrowView, container: View, rect: Rect) {
        arrowView.y = container.measuredHeight.toFloat()
        arrowView.rotation = 180f
        this.y = rect.top.toFloat() - viewHeight
    }

    /**
     * Ignores the parent's specs and does not re-measure the children, which keep their sizes from
     * init.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(screenWidth, viewHeight)
    }
}
