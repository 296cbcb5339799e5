/*
 * Holds the pre-booking API for the PreBookingRepository call objects to reach.
 */
package app.core

import com.obvaria.food.network.api.PreBookingApi
import javax.inject.Inject

class PreBookingRepository @Inject constructor(val preBookingApi: PreBookingApi)
