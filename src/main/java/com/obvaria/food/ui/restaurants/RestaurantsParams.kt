package com.obvaria.food.ui.restaurants

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.obvaria.food.model.Discovery
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams
import java.net.URI
import java.net.URLDecoder

/**
 * Arguments of the restaurants list (passed as "restaurants_params" or rebuilt from a deep link):
 * the shuffle URL to load, how to display it, where the user came from and the filter set-up.
 */
data class RestaurantsParams(
    @JvmField val url: String,
    @JvmField val displayParams: ShuffleDisplayParams,
    @JvmField val discovery: Discovery = Discovery.EMPTY,
    @JvmField val location: String? = null,
    @JvmField val sourceOfDiscovery: String? = null,
    @JvmField val eventSource: String? = null,
    @JvmField val enableFiltering: Boolean = false,
    @JvmField val preselectedFilterChoiceKeys: Set<String> = emptySet()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        displayParams.writeToParcel(dest, flags)
        discovery.writeToParcel(dest, flags)
        dest.writeString(location)
        dest.writeString(sourceOfDiscovery)
        dest.writeString(eventSource)
        dest.writeInt(if (enableFiltering) 1 else 0)
        dest.writeStringList(preselectedFilterChoiceKeys.toList())
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val ENABLE_FILTER = "enable_filter"
        private const val FILTER_CHOICES = "filter_choices"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantsParams> {
            override fun createFromParcel(source: Parcel): RestaurantsParams = RestaurantsParams(
                source.readString()!!,
                ShuffleDisplayParams.CREATOR.createFromParcel(source),
                Discovery.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() == 1,
                source.createStringArrayList()!!.toSet()
            )

            override fun newArray(size: Int): Array<RestaurantsParams?> = arrayOfNulls(size)
        }

        /**
         * The deep link's query parameters in their order, values as written (not decoded); the
         * filter set-up keys are left out, they are read by [hasFilterEnabled] and [parseChoiceKeys].
         * A category link's code (category_code) goes first as its collection, as the screen puts
         * a category it is given, and a brand link's brand_id as is.
         */
        @JvmStatic
        fun buildParamMap(uri: URI, intent: Intent): Map<String, String> {
            val params = LinkedHashMap<String, String>()
            intent.getStringExtra("category_code")?.let { params["collection"] = it }
            intent.getStringExtra("brand_id")?.let { params["brand_id"] = it }
            for ((key, value) in queryPairs(uri)) {
                if (key != ENABLE_FILTER && key != FILTER_CHOICES) {
                    params[key] = value
                }
            }
            return params
        }

        @JvmStatic
        fun hasFilterEnabled(uri: URI): Boolean =
            queryPairs(uri).any { it.first == ENABLE_FILTER && it.second.toBoolean() }

        @JvmStatic
        fun parseChoiceKeys(uri: URI): Set<String> =
            queryPairs(uri).filter { it.first == FILTER_CHOICES }
                .flatMap { URLDecoder.decode(it.second, "UTF-8").split(',') }
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toSet()

        private fun queryPairs(uri: URI): List<Pair<String, String>> =
            (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
                val index = it.indexOf('=')
                if (index < 0) Pair(it, "") else Pair(it.substring(0, index), it.substring(index + 1))
            }
    }
}
