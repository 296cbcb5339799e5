package app.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

/**
 * Recent search keywords are persisted as a JSON string list under the "recentSearch" preference
 * key.
 */
class RecentSearchStore @Inject constructor(private val preference: FoodPreference) {

    /**
     * Read lazily on first use; a missing preference yields an empty list.
     */
    private val mutableKeywords: MutableList<String> by lazy {
        loadRecentSearches(this).toMutableList()
    }

    /** The stored searches, newest first; changes are kept until [persist] writes them. */
    fun keywords(): MutableList<String> = mutableKeywords

    /** Writes the searches to the "recentSearch" preference. */
    fun persist() = preference.setString("recentSearch", Gson().toJson(mutableKeywords))

    companion object {
        private fun loadRecentSearches(store: RecentSearchStore): List<String> {
            return store.preference.sharedPreference.getString("recentSearch", null)?.let {
                Gson().fromJson<List<String>>(it, RecentSearchTypeToken().type)
            } ?: emptyList()
        }
    }

    private class RecentSearchTypeToken : TypeToken<List<String>>()
}
