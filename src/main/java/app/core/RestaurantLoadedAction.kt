/*
 * Takes loaded restaurant info, updates the presenter's open status, then filters menu items
 * against the captured items and discovery.
 */
package app.core

import com.obvaria.food.model.Discovery
import com.obvaria.food.network.response.RestaurantInfoV2
import rx.functions.Action1

internal class RestaurantLoadedAction(private val presenter: CheckOutPresenter, private val items: List<CheckoutItem>,
    private val discovery: Discovery) : Action1<RestaurantInfoV2> {
  override fun call(info: RestaurantInfoV2) {
    presenter.updateOpenStatus(info.restaurant.openStatus)
    // The presenter keeps this subscription. Results go to PaymentUpdatedAction and errors are
    // dropped.
    presenter.restaurantSubscription = presenter.filterMenuItems(info, items, discovery)
        .subscribe(PaymentUpdatedAction(presenter),
            SilentAction)
  }
}
