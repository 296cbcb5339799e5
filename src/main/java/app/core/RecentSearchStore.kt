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

    companion object {
        private fun loadRecentSearches(store: RecentSearchStore): List<String> {
            return store.preference.sharedPreference.getString("recentSearch", null)?.let {
                Gson().fromJson<List<String>>(it, RecentSearchTypeToken().type)
            } ?: emptyList()
        }
    }

    private class RecentSearchTypeToken : TypeToken<List<String>>()
}
