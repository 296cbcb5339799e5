/*
 * Wraps a findLatLng call for one place id as a no-argument function; each invoke calls the API
 * again, passing 5 unchanged.
 */
package app.core

import com.obvaria.food.network.response.FindLatLongResponse
import rx.Observable

class PoiRepositoryFindLatLng(private val poiRepository: PoiRepository, private val placeId: String) :
    () -> Observable<FindLatLongResponse> {

    override fun invoke(): Observable<FindLatLongResponse> {
        return poiRepository.poiApi.findLatLng(placeId, 5)
    }
}
