package com.obvaria.food.ui.components

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.core.FoodRouter
import app.core.MiniCartPresenter
import app.core.PriceView
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obrivia.app.R
import com.obvaria.food.deps.GoFoodDepsProvider
import javax.inject.Inject

/**
 * Bar at the bottom of food screens showing the cart's item count, restaurant name and prices;
 * the presenter fills it from the cart.
 */
class MiniCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  @Inject
  lateinit var presenter: MiniCartPresenter

  @Inject
  lateinit var router: FoodRouter

  val priceView: PriceView
  val txtItem: TextView
  val txtSubTitle: TextView

  init {
    inflate(context, R.layout.view_mini_cart, this)
    priceView = findViewById(R.id.priceView)
    txtItem = findViewById(R.id.txtItem)
    txtSubTitle = findViewById(R.id.txtSubTitle)
    if (!isInEditMode) {
      ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
          .restaurantHomeComponent(RestaurantHomeModule())
          .inject(this)
      presenter.miniCartView = this
    }
  }

  /** Starts rendering the cart while the view is attached. */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.s = presenter.cartService.getCartStream().subscribe { presenter.render(it) }
  }

  override fun onDetachedFromWindow() {
    presenter.subscriptions.clear()
    super.onDetachedFromWindow()
  }

  fun setClickListener(listener: () -> Unit) = setOnClickListener { listener() }

  fun setCartVisible(show: Boolean) = presenter.setCartVisible(show)

  fun itemCountText(count: Int): String =
      resources.getQuantityString(R.plurals.gf_mini_cart_items, count, count)
}
