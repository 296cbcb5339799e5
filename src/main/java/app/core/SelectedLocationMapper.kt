/*
 * An Rx mapper that ignores its input: each call sets the view's selectedLocation from the
 * response name and address plus the given coordinates, and returns it as Selected.
 */
package app.core

import com.obvaria.app.poisearch.api.ReverseGeoCodeResponse
import com.google.android.gms.maps.model.LatLng
import rx.functions.Func1

class SelectedLocationMapper<T, R>(
    private val outer: PoiSelectViaMapView,
    private val response: ReverseGeoCodeResponse,
    private val lng: LatLng
) : Func1<T, R> {
    override fun call(t: T): R {
        return with(response) {
            outer.selectedLocation = SelectedLocation(this.name, this.address, lng)
            PoiSelectionResult.Selected(outer.selectedLocation!!) as R
        }
    }
}
