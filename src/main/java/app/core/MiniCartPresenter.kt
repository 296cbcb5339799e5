package app.core

import afu.org.checkerframework.checker.regex.RegexUtil

import android.view.View
import android.view.animation.AnimationUtils

import com.obvaria.food.cart.Cart
import com.obvaria.food.ui.components.MiniCartView
import com.obrivia.app.R

import javax.inject.Inject

import rx.Subscription

class MiniCartPresenter @Inject constructor(
        val cartService: CartService, private val localConfig: LocalConfig
) {
    lateinit var miniCartView: MiniCartView
    val subscriptions = SubscriptionHolder()
    var s: Subscription by subscriptions
    var cart: Cart? = null

    fun render(cart: Cart) {
        this.cart = cart
        miniCartView.apply {
            // An empty cart hides a visible view and returns before prices and text are updated.
            if (cart.items.isEmpty() && visibility == View.VISIBLE) {
                setCartVisible(false)
                return
            }
            // The subtotal and the promo price are both formatted in the configured currency; the
            // price view shows the promo price beside the struck subtotal only when they differ.
            PriceView.updatePrices(priceView, RegexUtil.formatFoodPrice(cart.subTotal(), localConfig.locale, false, true),
                    RegexUtil.formatFoodPrice(cart.sellingTotal(), localConfig.locale, false, true), null, 4)
            txtItem.text = itemCountText(cart.itemCount())
            txtSubTitle.text = cart.restaurant.name
            // Shown only when hidden, so repeated renders do not replay the slide-in.
            if (cart.items.isNotEmpty() && visibility == View.GONE) {
                setCartVisible(true)
            }
        }
    }

    /**
     * Visibility switches at once; the animation only plays over the change.
     */
    fun setCartVisible(show: Boolean) {
        val animation = AnimationUtils.loadAnimation(miniCartView.context,
                if (show) R.anim.anim_view_slide_in else R.anim.anim_view_slide_out)
        miniCartView.visibility = if (show) View.VISIBLE else View.GONE
        miniCartView.startAnimation(animation)
    }
}

/** Sum of price times quantity over the cart's items. */
private fun Cart.subTotal(): Double = items.sumByDouble { it.price * it.quantity }

/** Like [subTotal], but a dish with a promotion counts at its promo selling price. */
private fun Cart.sellingTotal(): Double =
        items.sumByDouble { (if (it.promotion.id.isNullOrBlank()) it.price else it.promotion.sellingPrice) * it.quantity }

/** Number of dishes in the cart, counting each unit. */
private fun Cart.itemCount(): Int = items.sumBy { it.quantity }
