/*
 * Exposes the injected booking API, which cancellation calls reach through this holder.
 */
package app.core

import com.obvaria.food.network.api.PostBookingApi
import javax.inject.Inject

class BookingCancelDataSource @Inject constructor(val postBookingApi: PostBookingApi)
