/*
 * Applies a Location to a CommonEventPropertyProviderImpl in the same way as updateLocation, then
 * records when the update happened.
 */
package app.core

import android.location.Location

internal class S2IdUpdateCoroutine(
    val eventPropertyProvider: CommonEventPropertyProviderImpl, private val location: Location
) {

    fun update() {
        eventPropertyProvider.latitude = location.latitude
        eventPropertyProvider.longitude = location.longitude
        eventPropertyProvider.cachedProperties =
                CommonEventPropertyProviderImpl.buildS2CellProperties(
                    location.latitude,
                    location.longitude
                )
        // Stored as whole seconds since the Unix epoch, written as a decimal string.
        eventPropertyProvider.analyticsPersistence.s2IdLastUpdate =
            (System.currentTimeMillis() / 1000L).toString()
    }
}
