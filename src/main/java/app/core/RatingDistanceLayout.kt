/*
 * A vertical white container that inflates a details section and resizes its rating and distance
 * children so that together they fit in one row. onMeasure first measures each child with no width
 * limit to learn its natural width. It then runs the normal LinearLayout pass. If rating is
 * visible and the pair would overflow, it measures both again with exact widths. Nested objects
 * map events and bind dish and distance views for callers, and the companion exposes a dish type
 * code.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obrivia.app.R
import com.obvaria.foodcomponent.common.DishType
import rx.functions.Func1

class RatingDistanceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Runs before inflation so the inflated children are added to a vertical, white layout.
     */
    init {
        orientation = LinearLayout.VERTICAL
        layoutParams = generateDefaultLayoutParams()
        setBackgroundColor(Color.WHITE)
        View.inflate(context, R.layout.included_details_first_section_layout, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with an UNSPECIFIED width gives each child's natural width, which is recorded
        // before any sharing.
        findViewById<InfoLabelledView>(R.id.vRating).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        val ratingWidth = findViewById<InfoLabelledView>(R.id.vRating).measuredWidth

        findViewById<InfoLabelledView>(R.id.vDistance).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightMeasureSpec)
        val distanceWidth = findViewById<InfoLabelledView>(R.id.vDistance).measuredWidth

        // The parent pass must run first so measuredWidth holds this layout's own width for the
        // checks below; the exact measures that follow replace the sizes the children got in that
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // When rating and distance don't fit side by side, share the available width between them
        if (findViewById<InfoLabelledView>(R.id.vRating).visibility == View.VISIBLE) {
            // Left padding plus right padding; together with the right margin this reduces the
            // available width.
            val horizontalPadding = findViewById<RelativeLayout>(R.id.detailsSection1).paddingLeft + findViewById<RelativeLayout>(R.id.detailsSection1).paddingRight
            val rightMargin = (findViewById<InfoLabelledView>(R.id.vRating).layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0

            // Example: a width of 400, padding of 32 and a margin of 8 leave 360 available; a
            // rating of 250 plus a distance of 150 makes 400, which overflows.
            if (ratingWidth + distanceWidth >= measuredWidth - horizontalPadding - rightMargin) {
                val smallerWidth = Math.min(ratingWidth, distanceWidth)
                val smallerMeasureSpec = MeasureSpec.makeMeasureSpec(smallerWidth, MeasureSpec.EXACTLY)
                // The larger child gets whatever the smaller one's natural width leaves of the
                // available space.
                val biggerMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth - horizontalPadding - rightMargin - smallerWidth, MeasureSpec.EXACTLY)
                // If the smaller child needs less than half, it keeps its natural width and the
                // larger child takes the rest; with 360 available, 150 is less than 180, so
                // distance gets 150 and rating gets 210.
                if (smallerWidth < (measuredWidth - horizontalPadding - rightMargin) / 2) {
                    if (ratingWidth > distanceWidth) {
                        findViewById<InfoLabelledView>(R.id.vRating).measure(biggerMeasureSpec, heightMeasureSpec)
                        findViewById<InfoLabelledView>(R.id.vDistance).measure(smallerMeasureSpec, heightMeasureSpec)
                    } else {
                        findViewById<InfoLabelledView>(R.id.vRating).measure(smallerMeasureSpec, heightMeasureSpec)
                        findViewById<InfoLabelledView>(R.id.vDistance).measure(biggerMeasureSpec, heightMeasureSpec)
                    }
                } else {
                    // Reached when both need at least half, e.g. 200 and 190 out of 360; each gets
                    // 180, and integer division drops an odd remainder.
                    val width = MeasureSpec.makeMeasureSpec((measuredWidth - horizontalPadding - rightMargin) / 2, MeasureSpec.EXACTLY)
                    findViewById<InfoLabelledView>(R.id.vRating).measure(width, heightMeasureSpec)
                    findViewById<InfoLabelledView>(R.id.vDistance).measure(width, heightMeasureSpec)
                }
            }
        }
    }

    /**
     * Maps any input, null included, to MapEvents.Empty.
     */
    object EmptyEventMapper : Func1<Any?, MapEvent> {
        override fun call(ignore: Any?) = MapEvents.Empty
    }

    object DishBinder : (DishView2, IconifiedTextViewModel) -> Unit {
        override fun invoke(view: DishView2, data: IconifiedTextViewModel) {
            DishView2.bind(view, data)
        }
    }

    object DistanceBinder : (DistanceTextView, DistanceViewModel) -> Unit {
        override fun invoke(view: DistanceTextView, data: DistanceViewModel) {
            view.setDistance(data)
        }
    }

    companion object {
        @JvmStatic val restaurantInformationType: Int = DishType.RESTAURANT_INFORMATION.type
    }
}
