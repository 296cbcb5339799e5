/*
 * Wraps one POI search by name near a Location as a no-argument function returning the API's
 * Observable. The same Location supplies both string-form position arguments and the accuracy
 * argument.
 */
package app.core

import com.obvaria.app.kilatrewrite.extensions.toGojekString
import afu.org.checkerframework.checker.regex.RegexUtil
import android.location.Location
import com.obvaria.food.network.response.FindPoiResponse
import rx.Observable

class PoiRepositoryFindPoi(private val poiRepository: PoiRepository, private val name: String, private val location: Location) :
    () -> Observable<FindPoiResponse> {

    override fun invoke(): Observable<FindPoiResponse> {
        // Accuracy is sent as Float.toString, e.g. 12.5f becomes "12.5".
        return poiRepository.poiApi.findPoi(
            name,
            5,
            location.toGojekString(),
            location.toGojekString(),
            location.accuracy.toString()
        )
    }
}
