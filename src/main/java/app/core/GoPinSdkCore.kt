/*
 * Stores segmentation tags as one JSON string preference and answers tag-membership queries.
 * applyResponse serialises the whole response, and isEnabled deserialises it again on every call.
 * refresh deletes the key, so later checks see an empty tag list until applyResponse runs again.
 */
package app.core

import com.obvaria.configs.internal.segmentation.SegmentationReponse
import com.google.gson.Gson
import javax.inject.Inject

class GoPinSdkCore @Inject constructor(
    private val preferences: PreferenceManager
) : SegmentationConfigs {
    /**
     * Only the two-argument constructor is public; the no-argument one stays private.
     */
    class TagEntry private constructor() {
        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        constructor(key: String?, value: String?) : this() {
            this.key = key
            this.value = value
        }
    }

    companion object {
        private const val TAGS_KEY = "tag_pref_key"
    }

    private val gson: Gson = GsonProvider.createGson()
    private var segmentationServiceApiResponse by preferences.stringPreference(TAGS_KEY, "")

    override fun applyResponse(tags: SegmentationReponse) {
        segmentationServiceApiResponse = gson.toJson(tags)
    }

    override fun isEnabled(tag: String): Boolean {
        // A null or blank stored string means no tags, so every tag reports disabled. With stored
        // tags ["a"], isEnabled("a") is true and isEnabled("b") is false.
        val reponse = if (segmentationServiceApiResponse.isNullOrBlank()) {
            SegmentationReponse(emptyList())
        } else {
            gson.fromJson(segmentationServiceApiResponse, SegmentationReponse::class.java)
        }
        return reponse.tags.contains(tag)
    }

    override fun refresh() {
        preferences.getPreferenceHandler().remove(TAGS_KEY)
    }
}
