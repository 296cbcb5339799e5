/*
 * A RecyclerView scroll listener that tracks which carousel item sits at the snap position,
 * reports changes to that position, and restyles children during scrolling. On every scroll it
 * scales each child's icon by the child's distance from the list's horizontal midpoint. It also
 * recolours titles and labels using selectedItem: the snapped child gets titleColor and every
 * other child gets secondaryTextColor. Behavior chooses whether snap detection runs on every
 * scroll or only when scrolling goes idle. snapPosition and selectedItem are public, and
 * CarouselSliderView.scrollToItem presets both before it scrolls.
 */
package com.obvaria.gopay.slider

import android.support.v4.content.ContextCompat

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.CarouselAdapter
import app.core.SliderItem
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.common.utils.AndroidDrawableFactory
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min

class SnapOnScrollListener(
    context: Context,
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var onSnapPositionChangeListener: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    // Snap position
    var snapPosition = RecyclerView.NO_POSITION
    var selectedItem: SliderItem? = null

    private val fadeDistance = context.resources.getDimension(R.dimen.go_pay_dimen_5dp)
    private val scaleDelta   = context.resources.getDimension(R.dimen.go_pay_dimen_4dp)
    /**
     * This is the ratio of the side size to the centre size, rounded to two decimals with HALF_UP;
     * for example, 0.6666 becomes 0.67. It is the lowest scale an icon may take.
     */
    private val defaultScale = (context.resources.getDimension(R.dimen.go_pay_theme_slider_sides) /
                 context.resources.getDimension(R.dimen.go_pay_theme_slider_center)).let {
                     BigDecimal(it.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
                 }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            notifySnapChanged(recyclerView)
        }

        val rv = recyclerView.layoutManager!!
        val midpoint = (rv.width / 2.0f)
        // d0 is the distance at which shrinking stops growing. For example, with a width of 1000
        // and a fadeDistance of 10, midpoint is 500 and d0 is 5000.
        val d0 = fadeDistance * midpoint

        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)!!
            var childRight = 0
            var childLeft = 0
            // First and last children ignore the item decoration insets
            when (i) {
                0 -> {
                    childRight = child.right
                    childLeft = child.left
                }
                rv.childCount - 1 -> {
                    childRight = child.right
                    childLeft = child.left
                }
                else -> {
                    childRight = child.right + rv.getRightDecorationWidth(child)
                    childLeft = child.left - rv.getLeftDecorationWidth(child)
                }
            }

            val childMidpoint = (childLeft + childRight) / 2.0f
            // d1 is capped at d0, so before the floor the scale never drops below 1 - scaleDelta.
            // Continuing the example, a child midpoint of 300 gives d1 = 200, and a scaleDelta of
            // 8 gives 1 - 8 * 200 / 5000 = 0.68. That result is then raised to defaultScale if it
            // is smaller.
            val d1 = min(d0, Math.abs(midpoint - childMidpoint))
            var scale = 1 - scaleDelta * d1 / d0
            if (defaultScale > scale) {
                scale = defaultScale
            }
            child.findViewById<ImageView>(com.obrivia.app.R.id.iconImageView)?.apply {
                scaleX = scale
                scaleY = scale
            }

            // The layout position is compared with snapPosition, so the highlight follows the
            // stored snap rather than the child nearest the centre during the scroll.
            val viewBindingPosition = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            selectedItem?.let { sliderItem ->
                val selectedColor = if (viewBindingPosition != snapPosition) {
                    sliderItem.secondaryTextColor
                } else {
                    sliderItem.titleColor
                }
                child.findViewById<TextView>(com.obrivia.app.R.id.titleTextView)?.apply {
                    setTextColor(ContextCompat.getColor(child.context, selectedColor))
                }
                // Label colours come from the selected item and are the same for every child.
                setLabelColors(child, sliderItem.labelTextColor, sliderItem.labelBackgroundColor)
            }
        }
    }

    /**
     * The colour arguments are resource ids resolved through ContextCompat. Fill and stroke both
     * come from labelBackgroundColor, and a new rounded drawable is built on each call.
     */
    private fun setLabelColors(view: View, labelTextColor: Int, labelBackgroundColor: Int) {
        view.findViewById<TextView?>(com.obrivia.app.R.id.labelTextView)?.apply {
            val resolvedBackgroundColor = ContextCompat.getColor(context, labelBackgroundColor)
            val resolvedStrokeColor = ContextCompat.getColor(context, labelBackgroundColor)
            val drawable = AndroidDrawableFactory.DrawableCreator.createDrawable(
                resolvedBackgroundColor,
                resolvedStrokeColor,
                cornerRadius = context.resources.getDimension(R.dimen.go_pay_dimen_2dp)
            )
            background = drawable
            setTextColor(ContextCompat.getColor(context, labelTextColor))
        }
    }

    override fun onScrollStateChanged(carouselRecyclerView: RecyclerView, newState: Int) {
        // In NOTIFY_ON_SCROLL_STATE_IDLE mode, this is the only place a snap change is detected.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapChanged(carouselRecyclerView)
        }
    }

    /**
     * It acts only when the snapped position differs from snapPosition. For example, if the stored
     * value is 2 and scrolling ends on 3, it stores 3, calls the listener with 3, and recolours
     * children from adapter item 3. The adapter must be a CarouselAdapter for the item lookup.
     */
    private fun notifySnapChanged(carouselRecyclerView: RecyclerView) {
        val layoutManager = carouselRecyclerView.layoutManager!!
        val snapView = snapHelper.findSnapView(layoutManager)
        val viewBindingPosition = (snapView!!.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (snapPosition != viewBindingPosition) {
            // Storing the position before calling the listener means repeated idle events at the
            // same position notify only once.
            snapPosition = viewBindingPosition
            onSnapPositionChangeListener(viewBindingPosition)
            val selectedItem = (carouselRecyclerView.adapter as CarouselAdapter).sliderItems[viewBindingPosition]
            this.selectedItem = selectedItem

            this.selectedItem?.let {
                if (snapView != null) {
                    snapView.findViewById<TextView>(com.obrivia.app.R.id.titleTextView)?.apply {
                        setTextColor(ContextCompat.getColor(snapView.context, it.titleColor))
                    }

                    setLabelColors(snapView, it.labelTextColor, it.labelBackgroundColor)
                }

                for (i in 0 until layoutManager.childCount) {
                    val view = layoutManager.getChildAt(i)!!
                    // Check if view is desired selected view
                    if (view != snapView) {
                        view.findViewById<TextView>(com.obrivia.app.R.id.titleTextView)?.apply {
                            setTextColor(ContextCompat.getColor(view.context, it.secondaryTextColor))
                        }
                        setLabelColors(view, it.labelTextColor, it.labelBackgroundColor)
                    }
                }
            }

        }
    }

}
