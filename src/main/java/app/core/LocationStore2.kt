/*
 * Caches the latest Location as a JSON string in preferences, rebuilds a Location from it, and
 * records a country code the first time a location is saved. setLocation saves selected fields
 * and, when no country is stored, resolves one from the location. getLocation reverses that
 * conversion, and getCountry reads the stored code back.
 */
package app.core

import android.app.Application
import android.location.Location
import com.obvaria.location.cache.LocationInPreference
import com.obvaria.location.country.Country
import com.google.gson.Gson

class LocationStore2 @Inject constructor(application: Application) : LocationPreferences {

    private val gson: Gson = GsonProvider.getGson()

    private val preferences: PreferenceManager = run {
        Analytics.init(application)
        Analytics.getPreferences("location_prefs", application)
    }

    private var persistedLocation: String by preferences.stringPreference("last_location", "")

    override fun setLocation(location: Location?) {
        // A null location changes nothing: neither the cached JSON nor the stored country.
        location?.let {
            persistedLocation =
                gson.toJson(
                    LocationInPreference(
                        location.latitude,
                        location.longitude,
                        location.accuracy,
                        location.elapsedRealtimeNanos,
                        location.time
                    )
                )
            val country = CountryResolver.resolveCountry(location)
            // Only the first resolved country is kept here, and later locations do not replace it
            // through this path; setCountry can still be called directly.
            if (getCountry() == null) {
                setCountry(country)
            }
        }
    }

    override fun getLocation(): Location? {
        Logger.log("Getting from saved preferences")

        // An empty stored string means no location has been saved, so the method returns null.
        val location: Location? = if (persistedLocation.isEmpty()) {
            Logger.log("null")
            null
        } else {
            val locationObj =
                gson.fromJson(persistedLocation, LocationInPreference::class.java)
            Logger.log(persistedLocation)
            // The saved JSON holds no provider, so every restored location reports this fixed
            // provider name.
            val location = Location("GPS")
            with(location) {
                latitude = locationObj.latitude
                longitude = locationObj.longitude
                accuracy = locationObj.accuracy
                time = locationObj.time
                elapsedRealtimeNanos = locationObj.elapsedTime
            }
            location
        }
        return location
    }

    override fun setCountry(country: Country) {
        preferences.putString("last_known_country", country.code)
    }

    /**
     * contains separates a code that was never set from one that was set; the default code given
     * to getString is used only when the stored value cannot be read.
     */
    override fun getCountry(): Country? = if (preferences.contains("last_known_country")) {
        Country.Companion.fromCode(preferences.getString("last_known_country", Country.Companion.getDefault().code))
    } else {
        null
    }
}
