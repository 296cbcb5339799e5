/*
 * Supplies shared analytics event properties: the stored signed-up and current country, plus
 * latitude, longitude and S2 cell ids for levels 10 to 18 once a location is known. At
 * construction it compares whether some packages are installed now against flags stored in
 * AnalyticsPreferences, and rewrites a flag only when it differs. Location data reaches
 * eventProperties only after updateLocation runs, or after S2IdUpdateCoroutine writes the same
 * fields. Until then, only the two country entries appear.
 */
package app.core

import android.app.Application
import android.content.pm.PackageManager
import android.location.Location

class CommonEventPropertyProviderImpl(
    private val application: Application, val analyticsPersistence: AnalyticsPreferences
) : EventPropertyProvider {

    /**
     * Null until a location arrives. eventProperties copies this first, so the country keys
     * written after it win over any entry with the same name.
     */
    var cachedProperties: Map<String, Any>? = null
    /**
     * Stays 0.0 until the first location update. The internal setter lets S2IdUpdateCoroutine
     * write it directly.
     */
    override var latitude = 0.0
        internal set
    override var longitude = 0.0
        internal set
    override var userIdentifier: String = ""
    /**
     * Read through on each access, so a session change in the preferences shows up at once.
     */
    override val sessionId: String
        get() = analyticsPersistence.sessionId

    private val properties: MutableMap<String, Any> = mutableMapOf()

    init {
        properties.putAll(
            createEntry(
                analyticsPersistence,
                "",
                decipherString(*charArrayOf()).intern()
            ).dateProperties
        )
        properties.putAll(
            createEntry(
                analyticsPersistence,
                "",
                decipherString(*charArrayOf()).intern()
            ).dateProperties
        )
        properties.putAll(
            createEntry(
                analyticsPersistence,
                "",
                decipherString(*charArrayOf()).intern()
            ).dateProperties
        )
    }

    /**
     * Built fresh on every read, so each caller gets its own mutable map, and a later location
     * update appears on the next read.
     */
    override val eventProperties: Map<String, Any>
        get() = mutableMapOf<String, Any>().apply {
            cachedProperties?.also { putAll(it) }
            this["SignedUpCountry"] = analyticsPersistence.signedUpCountry
            this["CurrentCountry"] = analyticsPersistence.currentCountry
        }

    /** Keeps the latest user location and its S2 cell properties for later events. */
    fun updateLocation(location: Location) {
        latitude = location.latitude
        longitude = location.longitude
        cachedProperties = buildS2CellProperties(latitude, longitude)
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false here.
     */
    private fun isPackageInstalled(packageName: String) = try {
        application.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Returns 0 for a package that is not installed, so a zero time marks absence.
     */
    private fun getFirstInstallTime(packageName: String) = try {
        application.packageManager.getPackageInfo(packageName, 0).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }

    /**
     * Builds an install-state record for package key and stores the current installed flag, so the
     * next comparison uses it. The returned record still holds the flag read before that write.
     */
    private fun createEntry(
        prefs: AnalyticsPreferences, name: String, key: String
    ): CompAppPropertiesEvent {
        val isInstalled = isPackageInstalled(key)
        val wasInstalled = prefs.analytics.getBoolean(key)
        val analyticsEntry = CompAppPropertiesEvent(
            name,
            isInstalled,
            wasInstalled,
            getFirstInstallTime(key)
        )
        if (isInstalled != wasInstalled) prefs.analytics.putBoolean(key, isInstalled)
        return analyticsEntry
    }

    companion object {
        private const val cipherKey = -5061490068529146728L

        // Decodes an encoded string literal; the first four chars act as the per-string key
        private fun decipherString(vararg cs: Char): String {
            val array = CharArrayTransform.transform(cipherKey, cs)
            for (i in 4 until array.size) {
                array[i] = (array[i].toLong() xor array[i % 4].toLong() xor (i - 4) * cipherKey).toInt().toChar()
            }
            return String(array, 4, array.size - 4)
        }

        /**
         * Keys are the level numbers as strings ("10" to "18"). Each value is the signed 64-bit
         * cell id written as a decimal string.
         */
        fun buildS2CellProperties(latitude: Double, longitude: Double): Map<String, Any> {
            val map = mutableMapOf<String, Any>()
            map["UserLatitude"] = latitude
            map["UserLongitude"] = longitude
            val latLng = LatLng2(Angle.fromDegrees(latitude), Angle.fromDegrees(longitude))
            val s2CellId = S2CellId.fromLatLng(latLng)
            for (i in 10..18) {
                // lowestBitForLevel(i) is the marker bit for level i. And-ing with -lsb clears
                // every bit below it, and or-ing sets it, which gives the leaf cell's ancestor at
                // that level.
                val lsb = S2CellId.lowestBitForLevel(i)
                val parentCellId = S2CellId(lsb or (s2CellId.id and -lsb))
                // a valid cell id has a face below 6 and its lowest set bit at an even position
                if ((parentCellId.id ushr 61).toInt() < 6 &&
                    (parentCellId.id and -parentCellId.id and 0x1555555555555555L) != 0L &&
                    parentCellId.level() == i
                ) {
                    // Levels whose parent fails the checks get no key, so the map can hold fewer
                    // than nine cell entries.
                    map[i.toString()] = parentCellId.id.toString()
                }
            }
            return map
        }
    }
}
