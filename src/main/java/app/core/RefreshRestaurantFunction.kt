/*
 * No-argument callback that only delegates to the presenter's restaurant refresh.
 */
package app.core

class RefreshRestaurantFunction(
    private val presenter: CheckOutPresenter) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() = presenter.refreshRestaurant()
}
