/*
 * Renders one dish row on the restaurant home screen and turns its controls into one stream of
 * user actions. Construction injects dependencies through the activity's application component and
 * inflates the layout. bind then fills the child views from a DishItem and merges the note,
 * stepper, like and tap observables.
 */
package com.obvaria.food.ui.components.dish


import rx.Observable
import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obvaria.food.viewmodels.DishListItem.DishItem
import com.obvaria.foodcomponent.common.DishType
import com.obrivia.app.R
import app.core.UserAction
import app.core.rxClick
import app.core.ColorResolver
import app.core.DishAction.ActionDishAtPosition
import app.core.DishAction.ActionDishLiked
import app.core.DishAction.ActionDishTapped
import app.core.Inject
import app.core.LocalConfig
import core.StepAction
import app.core.StringUtils
import kotlinx.android.synthetic.main.layout_food_dish_home.view.*

/**
 * Dish view for the restaurant home screen.
 */
@SuppressLint("ViewConstructor")
class DishView(context: Context) : FrameLayout(context, null, 2130968823) {

    // Set by the injection in init and read in bind for the locale used to format prices.
    @Inject
    lateinit var localConfig: LocalConfig

    init {
        // The cast requires an Activity context whose Application implements GoFoodDepsProvider;
        // any other context throws ClassCastException.
        val app = (context as Activity).application as GoFoodDepsProvider

        app.foodBaseComponent()
            .restaurantHomeComponent(RestaurantHomeModule())
            .inject(this)

        setBackgroundColor(ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white))
        // Inflates the layout into this FrameLayout; the synthetic child references used in bind
        // resolve against it.
        inflate(context, R.layout.layout_food_dish_home, this)
    }

    override fun clearAnimation() {
        super.clearAnimation()

        // The image child is cleared too, since the parent's call clears only its own animation.
        dishImage.clearAnimation()
    }

    // Each call returns a new merged Observable, and every action it emits carries the dish passed
    // here.
    fun bind(dish: DishItem): Observable<UserAction> {

        dishImage.showImage(dish.imgUrl, dish.promotion.badgeImageUrl.small, dish.isRestaurantServingNow)

        txtName.text = StringUtils.trim(dish.name).toString()
        // The info row is hidden when the info is empty.
        txtInfo.visibility = if (!StringUtils.isEmpty(dish.info)) View.VISIBLE else View.GONE
        txtInfo.text = StringUtils.trim(dish.info).toString()
        val primaryFriend = dish.likesInfo.primaryFriend
        // The social line shows only when a primary friend with a non-empty display name exists;
        // getLikesText supplies the text.
        txtSocialInfo.visibility =
            if (primaryFriend != null && !StringUtils.isEmpty(primaryFriend.displayName))
                View.VISIBLE else View.GONE
        txtSocialInfo.text = dish.likesInfo.getLikesText(context)

        // The regular price and the promotion selling price are both formatted with the injected
        // locale.
        txtPrice.bindPrices(
            RegexUtil.formatFoodPrice(dish.price, localConfig.locale, false, true),
            RegexUtil.formatFoodPrice(dish.promotion.sellingPrice, localConfig.locale, false, true), "")
        // Price and the out-of-stock label are shown in turn on inStock, never together.
        txtPrice.visibility = if (dish.inStock) View.VISIBLE else View.GONE

        txtOutOfStock.visibility = if (dish.inStock) View.GONE else View.VISIBLE

        // Notes appear only for in-stock dishes already added, so quantity 0 hides them.
        btnNotes.visibility = if (dish.quantity > 0 && dish.inStock) View.VISIBLE else View.GONE

        btnLove.visibility = if (dish.likeAble) View.VISIBLE else View.GONE

        val noteChanges = btnNotes.onEditNoteClick(dish)

        // The stepper starts at the bound quantity and is enabled only when the dish is in stock
        // and the restaurant is serving now.
        val quantityChanges = btnStepper.observeActions(
            dish.quantity,
            dish.inStock && dish.isRestaurantServingNow)
            .map { applyQuantityChange(dish, it) }

        // Like clicks start from the current liked state, and each emitted value is paired with
        // the dish.
        val likeChanges = btnLove.observeLikeClicks(dish.likesInfo.isLiked)
            .map { ActionDishLiked(dish, it) }

        // A tap anywhere on the row emits a tapped action.
        val tapChanges = this.rxClick()
            .map { ActionDishTapped(dish) }

        // Merging interleaves all four sources into one stream in emission order.
        return Observable.merge(
            noteChanges,
            quantityChanges,
            likeChanges,
            tapChanges
        )
    }

    companion object {
        /**
         * Id used to identified all [DishView].
         */
        @JvmStatic val dishType = DishType.DISH.type


        /**
         * Builds an [ActionDishAtPosition] based on [DishItem] with new quantity
         * increase/decrease the quantity based on passed [StepAction]
         */
        private fun applyQuantityChange(dish: DishItem, communicatedAction: StepAction): ActionDishAtPosition {
            // The result depends only on the quantity captured at bind time, e.g. quantity 3 gives
            // 4 for INCREMENT and 2 for any other action.
            return if (communicatedAction == StepAction.INCREMENT) {
                //increase the count if it is the plus button
                ActionDishAtPosition(dish, dish.quantity + 1)
            } else {
                //decrease the count if it is the minus button
                ActionDishAtPosition(dish, dish.quantity - 1)
            }
        }
    }
}
