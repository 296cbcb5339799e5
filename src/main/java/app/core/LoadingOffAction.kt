/*
 * Action that ignores its emitted value and turns the checkout view's loading indicator off.
 */
package app.core

import com.obvaria.food.ui.checkout.CheckOutContract
import rx.functions.Action1

internal class LoadingOffAction(private val presenter: CheckOutPresenter) : Action1<Any> {
  override fun call(ignored: Any) = (presenter.view as CheckOutContract.View).setLoading(false)
}
