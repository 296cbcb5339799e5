/*
 * Binds one restaurant card model into a card view and returns the stream of clicks that card can
 * emit. The constructor inflates the card layout into the view itself, so every child used by bind
 * exists before bind runs. bind fills the text and images and greys out the parts of a
 * non-interactive restaurant. It then picks either the open/close status row or the tag-line row
 * and caps the cuisines width, right away or after the next layout pass. Card clicks and tag-line
 * clicks are merged into one returned Observable.
 */
package app.core

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.obvaria.foodcomponent.OperationalStatus
import kotlinx.android.synthetic.main.view_shuffle_restaurant.view.*
import android.support.v4.view.ViewCompat
import rx.Observable

class RestaurantView : RelativeLayout, CardViewFactory {

    constructor(context: Context) : super(context, null, 2130969282) {
        View.inflate(context, 2131493342, this)
        setPaddingInDp(16)
    }

    /**
     * A running animation on the restaurant image is cleared too, so a recycled card does not keep
     * animating its child.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        imgRestaurantView.clearAnimation()
    }

    /**
     * The cast throws if given another card type; the with block's last expression, the merged
     * Observable, is the return value.
     */
    override fun bind(position: Int, baseShuffleModel: ShuffleModel.AnalyticsTracker2) = with(baseShuffleModel as ShuffleCardItem.RestaurantCard) {
        imgRestaurantView.showImage(model.image, model.badgeUrl, model.operationalStatus.isInteractive())

        txtName.text = model.name
        txtCuisines.text = model.cuisines

        ImageLoader.loadImageOrHide(imgAvgSpendLevel, model.avgSpendLevel.imageUrl)
        val isRestaurantInteractive = model.operationalStatus.isInteractive()
        ImageLoader.applyGrayScale(imgAvgSpendLevel, !isRestaurantInteractive)

        ratingInfo.setRating(model.rating, !isRestaurantInteractive)
        txtDistance.setDistance(model.distanceViewModel)
        etaInfo.setEta(model.eta)
        dotDividerRating.visible("${model.distanceViewModel.distance} ${model.distanceViewModel.unit}".isNotEmpty() && model.rating.text.isNotEmpty())
        imgChevron.visible(!StringUtils.isEmpty(model.tagLine.actionUrl))
        // For example, a closed restaurant with empty tag-line text shows the status row and hides
        // the tag-line row; an open one never shows the status row.
        val isOnClickableTagLineVisible = model.operationalStatus !is OperationalStatus.Open && StringUtils.isEmpty(model.tagLine.text)

        tagLineInfo.setTagLine(model.tagLine)
        if (isOnClickableTagLineVisible) {
            layoutOpenClose.setOperationalStatus(model.operationalStatus)
        }

        layoutOpenClose.visible(isOnClickableTagLineVisible)
        dividerOpenCloseStatus.visible(isOnClickableTagLineVisible)

        // Reads tagLineInfo visibility as set by setTagLine above, so that call must come first.
        layoutTagLineInfo.visible(!isOnClickableTagLineVisible && tagLineInfo.isVisible())
        // Tracks the row's visibility just computed, so this line must stay after it.
        dividerTagLine.visible(layoutTagLineInfo.isVisible())

        val isCuisinesVisible = txtCuisines.isVisible() && !StringUtils.isEmpty(txtCuisines.text)
        val showCuisinesGradient = isCuisinesVisible &&
            imgAvgSpendLevel.isVisible()
        dotDividerAvgSpendLevel.visible(showCuisinesGradient)
        // Limit the cuisines width now if already laid out, otherwise after the next layout pass
        if (ViewCompat.isLaidOut(this@RestaurantView) && !isLayoutRequested) {
            // For example, a 300px cuisines row with a 10px dot and a 40px spend-level icon leaves
            // the cuisines text at most 250px.
            if (showCuisinesGradient) {
                txtCuisines.maxWidth =
                    layoutCuisines.width - (dotDividerAvgSpendLevel.marginedWidth + imgAvgSpendLevel.marginedWidth)
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself on first call, so repeated binds do not pile up
                    // listeners.
                    removeOnLayoutChangeListener(this)

                    if (showCuisinesGradient) {
                        txtCuisines.maxWidth =
                            layoutCuisines.width - (dotDividerAvgSpendLevel.marginedWidth + imgAvgSpendLevel.marginedWidth)
                    }
                }
            })
        }

        // Tag-line clicks pass only while the chevron shows, which needs a non-empty action URL.
        Observable.merge(
            rxClick()
                .map {
                    RestaurantCardClicked(position, model.restaurantId)
                },

            layoutTagLineInfo.rxClick()
                .filter { imgChevron.isVisible() }
                .map { ActionExploreMoreClicked(position, model.tagLine.actionUrl) }
        )
    }
}
