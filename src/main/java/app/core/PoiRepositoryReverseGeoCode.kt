/*
 * Wraps a reverse geocode lookup for one coordinate pair and maps each response into a
 * ReverseGeoCodeModel.
 */
package app.core

import com.obvaria.food.network.response.ReverseGeoCodeResponse
import rx.Observable
import rx.functions.Func1

class PoiRepositoryReverseGeoCode(private val poiRepository: PoiRepository, private val latitude: Double, private val longitude: Double) :
    () -> Observable<ReverseGeoCodeModel> {

    override fun invoke(): Observable<ReverseGeoCodeModel> {

        return poiRepository.poiApi.getReverseGeoCodeV1("$latitude,$longitude").map(object :
            Func1<ReverseGeoCodeResponse, ReverseGeoCodeModel> {
            // Keeps the response's name and address, and adds the queried coordinates in the same
            // form sent, e.g. -6.0 and 106.8 give "-6.0,106.8".
            override fun call(response: ReverseGeoCodeResponse): ReverseGeoCodeModel {
                return ReverseGeoCodeModel(response.name, response.address, "$latitude,$longitude")
            }
        })
    }
}
