/*
 * Applies each home event to the view: a loading event drops the search bar's elevation, the mini
 * cart event expands the mini cart, and a hide-loading event collapses it, restores elevation and
 * may shift the search bar's top padding. When the cart view is present in the cart container, it
 * also pushes EmptyListener through the view's emitter.
 */
package app.core

import kotlinx.android.synthetic.main.view_food_home.view.*
import rx.functions.Action1

class HomeEventHandler(private val homeView: FoodHomeView) : Action1<HomeEvent> {

    override fun call(screenEvent: HomeEvent) {
        when (screenEvent) {
            is HomeEvent.ShowLoadingAction -> {
                homeView.searchPlaceholder.setupElevation(0f)
            }
            is HomeEvent.ShowMiniCartAction -> homeView.miniCartView.setExpanded(true)
            is HomeEvent.HideLoadingAction -> {
                homeView.miniCartView.setExpanded(false)
                homeView.searchPlaceholder.apply {
                    setupElevation(8f)
                    screenEvent.run {
                        // Padding changes only when either side is at or under the threshold.
                        // Height is capped at the threshold, so a small width with a tall height
                        // uses the threshold itself; with threshold 100, scale 2, inset 300 and
                        // height 40, the top padding is 300 - 80 = 220.
                        if (this.width <= ScreenDimens.threshold() || this.height <= ScreenDimens.threshold()) {
                            val heightDifference = minOf(this.height, ScreenDimens.threshold()).toFloat()
                            val topPadding = ScreenDimens.topInset() - (heightDifference * ScreenDimens.scale()).toInt()
                            this@apply.setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
                        }
                    }
                }
                val containsCartView =
                    homeView.cartContainer.indexOfChild(homeView.cartContainer.cartView) != -1
                // indexOfChild returns -1 when cartView is not a direct child, so EmptyListener is
                // sent only while the cart is shown.
                if (containsCartView) {
                    homeView.emitter?.onNext(EmptyListener)
                }
            }
        }
    }
}
