/*
 * Frame showing a product image, a badge and a rating icon, with a placeholder when the URL is
 * blank or the load reports false. showImage hides the placeholder, starts a load sized to the
 * measured image view, and then shows or hides the badge. isServingNow is passed straight to
 * loadImageWithHighlight. One subscription is kept, replaced on each load and cancelled on detach.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obrivia.app.R
import kotlinx.android.synthetic.main.view_product_image.view.*
import rx.Subscription
import rx.functions.Actions

class ProductImageView : FrameLayout {

    private var subscription: Subscription? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_product_image, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
    }

    fun showImage(url: String?, badgeText: String?, isServingNow: Boolean) {
        layoutImgPlaceholder.hide()
        loadImage(url, isServingNow)
        showBadge(badgeText)
    }

    /** Shows the given rating icon (a drawable) over the image. */
    fun setRatingIcon(iconRes: Int) {
        view_product_image.setImageResource(iconRes)
    }

    private fun loadImage(imageUrl: String?, isServingNow: Boolean) {
        if (imageUrl.isNullOrBlank()) {
            layoutImgPlaceholder.show()
        } else {
            // Waits for the view to be measured so the image is requested at its actual size
            shimmerImageView.getWidthAndHeight { (width, height) ->
                subscription?.unsubscribe()
                subscription = ShimmerImageView.loadImageWithHighlight(
                    shimmerImageView, imageUrl!!, width, height, DarkRoomFitType.CROP, isServingNow, 0
                )
                    .map({
                        // The load emits a Boolean; false brings the placeholder back, and true
                        // leaves it hidden.
                        layoutImgPlaceholder.visible(!it)
                    })
                    .subscribe(Actions.empty<Unit, Any, Any, Any, Any, Any, Any, Any, Any>(), Actions.errorNotImplemented())
            }
        }
    }

    /**
     * A null text hides the badge; any non-null text is set with a margin taken from the dp_8
     * dimension resource.
     */
    private fun showBadge(badgeText: String?) {
        if (badgeText != null) {
            badgeHighLightView.setBadge(badgeText, context.resources.getDimension(R.dimen.dp_8).toInt())
        } else {
            badgeHighLightView.hide()
        }
    }

    companion object {
        @JvmStatic
        fun ProductImageView.bindImage(imageItem: String?, isServingNow: Boolean) {
            showImage(imageItem, "", isServingNow)
        }
    }
}
