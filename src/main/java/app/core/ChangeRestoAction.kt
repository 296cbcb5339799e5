/*
 * Pairs two cart callbacks with a boolean: ResetCartFunction clears promos and the cart and
 * refetches the restaurant, while CartEmptyFunction clears only the view's cart.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.food.model.Discovery
import rx.functions.Action1

class ChangeRestoAction internal constructor(private val presenter: CheckOutPresenter, private val restaurantId: String,
    private val items: List<CheckoutItem>, private val discovery: Discovery) : Action1<Boolean> {
  /**
   * Both callbacks are built fresh on every call and capture this action's restaurant id, items
   * and discovery.
   */
  override fun call(isChangeResto: Boolean) {
      // picks the reset or the clear function depending on the flag
      RegexUtil.runIfElse(isChangeResto,
          ResetCartFunction(presenter,
              restaurantId,
              items,
              discovery),
          CartEmptyFunction(presenter))
  }
}
