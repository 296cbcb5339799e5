/*
 * Builds RestaurantDetails from the store's current restaurant each time it is called. A null
 * name, address or description becomes an empty string, operating hours come from
 * multiOperationalHours, and a missing delivery status counts as not deliverable.
 */
package app.core

import java.util.concurrent.Callable

class RestaurantInfoMapper(val restaurantStateManager: RestaurantStateManager) : Callable<RestaurantDetails> {

    override fun call() =
            with(restaurantStateManager.store) {
                with(state.restaurantInfo.restaurant) {
                    RestaurantDetails(
                            RestaurantInfo(name.emptyIfNull(), address.emptyIfNull(),
                                    description.emptyIfNull(), WeeklyOperationalHoursViewModel(buildOperatingHours(
                                    multiOperationalHours)), phoneNumber),
                            state.restaurantInfo.restaurant.deliveryStatus?.deliverable ?: false, location)
                }
            }
}
