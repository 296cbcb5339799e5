/*
 * On a true result it clears the view's cart, applies the cart state, then shows the empty cart. A
 * false result does nothing.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

internal class PaymentUpdatedAction(private val presenter: CheckOutPresenter) : Action1<Boolean> {
  override fun call(isUpdateSuccessful: Boolean) {
    if (isUpdateSuccessful) {
      (presenter.view as CheckOutContract.View).clearCart()
      presenter.applyCartState()
      presenter.showCartEmpty()
    }
  }
}
