/*
 * Wraps the location-history request as a no-argument function. The coordinates are joined as
 * "latitude,longitude" (e.g. 1.5 and 103.8 give "1.5,103.8"), and the customer id is read anew
 * from the session cache on each invoke.
 */
package app.core

import com.obvaria.food.network.response.LocationResponse
import rx.Observable

class PoiRepositoryLocationHistories(private val poiRepository: PoiRepository, private val latitude: Double, private val longitude: Double) :
    () -> Observable<List<LocationResponse>> {

    override fun invoke(): Observable<List<LocationResponse>> {
        return poiRepository.poiApi.getLocationHistories(
            poiRepository.userService.localeStore.sessionCache.customerId,
            "$latitude,$longitude",
            "to",
            10,
            5
        )
    }
}
