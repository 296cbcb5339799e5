/*
 * Provides a five-star rating bar that draws its single progress drawable from one of six star
 * images, chosen by the range the current rating falls in. The init block sets five stars, 12 dp
 * tile padding and the empty-star image. Both setRating and touch handling re-pick the image, and
 * setRating also raises negative values to 0.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent

import com.obrivia.app.R
import kotlin.math.max

class StarRatingBar constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : TiledRatingBar(context, attrs, defStyleAttr) {
    constructor(
        context: Context
    ) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    /**
     * The images load lazily on first use, and init reads this one, so it loads at construction.
     */
    private val nilRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_none_global)
    }
    private val lowestRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_anger_global)
    }
    private val lowRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_sad_global)
    }
    private val mediumRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_veryun_global)
    }
    private val highRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_happy_global)
    }
    private val highestRatingDrawable: Drawable by lazy {
        context.getDrawableCompat(R.drawable.ic_star_veryhappy_global)
    }

    init {
        setNumStars(5)
        // The 12 dp value is converted with system display metrics and truncated to whole pixels,
        // so a density of 2.0 gives 24f for both members of the pair.
        tilePadding = (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt().toFloat() to
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt().toFloat())
        progressDrawable = nilRatingDrawable
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The superclass processes the touch first, so the drawable is chosen from the rating the
        // touch produced.
        val result = super.onTouchEvent(event)
        updateProgressDrawable()
        // A touch can never leave the rating below 1, so 0.4 becomes 1. Assigning rating goes
        // through the overridden setRating, which picks the drawable again.
        if (rating < 1) {
            rating = 1F
        }
        return result
    }

    override fun setRating(rating: Float) {
        // For example, -2 is stored as 0.
        super.setRating(max(0F, rating))
        updateProgressDrawable()
    }

    private fun updateProgressDrawable() {
        // The ranges are tested in order and the first match wins, so a rating inside two ranges
        // gets the earlier one's image. A rating that no range contains falls back to
        // nilRatingDrawable.
        progressDrawable = when {
            FloatRange(0, 1).contains(rating) -> lowestRatingDrawable
            FloatRange(1, 2).contains(rating) -> lowRatingDrawable
            FloatRange(2, 3).contains(rating) -> mediumRatingDrawable
            FloatRange(3, 4).contains(rating) -> highRatingDrawable
            FloatRange(4, 5).contains(rating) -> highestRatingDrawable
            else -> nilRatingDrawable
        }
    }
}
