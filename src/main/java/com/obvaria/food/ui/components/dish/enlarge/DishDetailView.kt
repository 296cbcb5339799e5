/*
 * Shows one dish in a layout that fills its parent, getting localConfig from a restaurant-home
 * component built from the hosting Activity's application. bind fills the image, name, description
 * and price block from the dish. It enables the add button by stock and serving state and returns
 * that button's clicks as add-to-cart actions. localConfig must be injected in init before bind
 * reads its locale.
 */
package com.obvaria.food.ui.components.dish.enlarge

import afu.org.checkerframework.checker.regex.RegexUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.AddItemToCart
import app.core.Inject
import app.core.InflatedRelativeLayout
import app.core.LocalConfig
import app.core.NoImagePlaceholderView
import app.core.PriceView
import app.core.rxClick
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obvaria.food.viewmodels.DishListItem
import com.obrivia.app.R
import rx.Observable

@SuppressLint("ViewConstructor")
public class DishDetailView @JvmOverloads public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    @Inject
    public lateinit var localConfig: LocalConfig

    /**
     * context must be an Activity whose application is a GoFoodDepsProvider, or the casts throw.
     * Each view builds a fresh RestaurantHomeModule.
     */
    init {
        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent().restaurantHomeComponent(RestaurantHomeModule()).inject(this)
        this.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        this.setBackgroundColor(-1)
        View.inflate(context, 2131493242, this)
    }

    // Fills the view with the dish and emits an add-to-cart action on each click of the add button.
    public fun bind(dish: DishListItem.DishItem): Observable<AddItemToCart> {
        this.findViewById<NoImagePlaceholderView>(R.id.dishImage).showImage(dish.imgUrl, dish.promotion.badgeImageUrl.large)
        val nameView = this.findViewById<TextView>(R.id.txtName)
        nameView.text = dish.name
        val descriptionView = this.findViewById<TextView>(R.id.txtDescription)
        descriptionView.text = dish.info
        val estimatePriceView = this.findViewById<InflatedRelativeLayout>(R.id.estimatePriceView)
        val title = this.context.getString(2131886896)
        val locale = this.localConfig.locale
        // The dish price and the promotion selling price are formatted with the same locale and
        // flags. They are then passed to bindPrices in that order, with an empty third value.
        val strikeThroughPrice = RegexUtil.formatFoodPrice(dish.price, locale, false, true)
        val sellingLocale = this.localConfig.locale
        val sellingPrice = RegexUtil.formatFoodPrice(dish.promotion.sellingPrice, sellingLocale, false, true)
        val priceLabel = estimatePriceView.findViewById<TextView>(R.id.txtEstimatedPriceLabel)
        priceLabel.text = title
        estimatePriceView.findViewById<PriceView>(R.id.txtEstimatedTotalPrice).bindPrices(strikeThroughPrice, sellingPrice, "")
        val addButton = this.findViewById<AsphaltButton>(R.id.btnAddToCart)
        // Both flags must be true. For example, an in-stock dish at a restaurant that is not
        // serving now gets a disabled button.
        addButton.isEnabled = dish.inStock && dish.isRestaurantServingNow
        val clickButton = this.findViewById<AsphaltButton>(R.id.btnAddToCart)
        // Each click maps to an AddItemToCart wrapping the dish captured by this bind call.
        return clickButton.rxClick().map { AddItemToCart(dish) }
    }

}
