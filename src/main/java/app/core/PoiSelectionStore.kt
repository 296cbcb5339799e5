/*
 * Holds a single State that is replaced, not changed, on each update; selectLocation copies the
 * source-to-location map, sets the entry for one source (replacing any earlier one) and keeps the
 * histories.
 */
package app.core

import com.obvaria.food.network.response.LocationResponse
import com.obvaria.food.store.PoiSelectionSource
import javax.inject.Inject

class PoiSelectionStore @Inject constructor() {

    data class State(
            val selectedLocationForSource: Map<PoiSelectionSource, DestinationLocationModel> = emptyMap(),
            val locationHistories: List<LocationResponse> = emptyList()
    )

    var state = State()

    fun selectLocation(source: PoiSelectionSource, selectedLocation: DestinationLocationModel) {
        state = with(state) {
            State(selectedLocationForSource.toMutableMap().also { it[source] = selectedLocation }, locationHistories)
        }
    }
}
