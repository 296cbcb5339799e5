/*
 * Square frame that shows a remote image with an optional badge, or a no-photo placeholder when
 * the URL is blank or the load reports false. The constructor inflates the layout and applies
 * styled sizes. showImage hides the placeholder, then loadImage waits for the image view's
 * measured size before starting a load, and the result decides whether the placeholder returns. A
 * single subscription is replaced on each load and cancelled on detach.
 */
package app.core

import android.content.Context
import android.content.res.Resources.getSystem
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.util.TypedValue.applyDimension
import android.widget.FrameLayout
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obrivia.app.R
import kotlinx.android.synthetic.main.view_no_image_placeholder.view.*
import rx.Subscription
import rx.functions.Actions

class NoImagePlaceholderView : FrameLayout {

    private var subscription: Subscription? = null
    private var badgeMargin: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        badgeMargin = context.resources.getDimension(R.dimen.dp_8).toInt()
        inflate(context, R.layout.view_no_image_placeholder, this)
        // Each styled value below falls back to a dp default converted to pixels and truncated: a
        // 16dp badge margin, 10dp text, a 36dp image and zero padding.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.NoImageViewPlaceHolder, 0, 0)
        try {
            badgeMargin = a.getDimension(StyleableAttrs.badgeMargin, applyDimension(COMPLEX_UNIT_DIP, 16f, getSystem().displayMetrics).toInt().toFloat()).toInt()
            // The text size is given in pixels because the dimension is already converted; at
            // density 3.0 the 10dp default becomes 30px.
            txtNoPhoto.setTextSize(COMPLEX_UNIT_PX, a.getDimension(StyleableAttrs.textSize, applyDimension(COMPLEX_UNIT_DIP, 10f, getSystem().displayMetrics).toInt().toFloat()))
            imgDishPlaceholder.run {
                val size = a.getDimension(StyleableAttrs.imageSize, applyDimension(COMPLEX_UNIT_DIP, 36f, getSystem().displayMetrics).toInt().toFloat()).toInt()
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
                requestLayout()
            }
            val paddingX = a.getDimension(StyleableAttrs.paddingX, 0f).toInt()
            val paddingY = a.getDimension(StyleableAttrs.paddingY, 0f).toInt()
            imgContainer.setPadding(paddingX, paddingY, paddingX, paddingY)
        } finally {
            a.recycle()
        }
    }

    // Uses the width spec for both dimensions so the view stays square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
    }

    /**
     * Because the placeholder is hidden first, it reappears only if the URL is blank or the load
     * emits false; a null badge text leaves the badge as it was.
     */
    fun showImage(url: String?, badgeText: String?) {
        layoutImgPlaceholder.hide()
        loadImage(url)
        if (badgeText != null) {
            badgeHighLightView.setBadge(badgeText, badgeMargin)
        }
    }

    fun loadImage(imageUrl: String?) {
        if (imageUrl.isNullOrBlank()) {
            layoutImgPlaceholder.show()
        } else {
            shimmerImageView.getWidthAndHeight {
                // Cancels any load started earlier, so a late result cannot toggle the placeholder
                // for a newer URL.
                subscription?.unsubscribe()
                // it.first and it.second are the measured width and height, so the image is
                // requested at the view's size.
                // The image is loaded in colour (the default of loadImageWithHighlight).
                subscription = ShimmerImageView.loadImageWithHighlight(shimmerImageView, imageUrl!!, it.first, it.second,
                        DarkRoomFitType.CROP, true, 0)
                        .map({
                            // A false result shows the placeholder again; true keeps it hidden.
                            layoutImgPlaceholder.visible(!it)
                        })
                        .subscribe(Actions.empty<Unit, Any, Any, Any, Any, Any, Any, Any, Any>(), Actions.errorNotImplemented())
            }
        }
    }

    companion object {
        @JvmStatic
        fun NoImagePlaceholderView.bindImage(imageItem: String?) {
            showImage(imageItem, "")
        }
    }
}
