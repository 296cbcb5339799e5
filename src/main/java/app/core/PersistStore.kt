package app.core

import com.obvaria.food.model.FoodAppState
import com.google.gson.Gson

/**
 * Keeps the food app state as JSON under "foodAppState" in the food preferences.
 */
class PersistStore(@JvmField val preference: FoodPreference, @JvmField val gson: Gson) {

    fun getFoodAppState(): FoodAppState =
        preference.getString("foodAppState", null)?.let { gson.fromJson(it, FoodAppState::class.java) } ?: FoodAppState()

    fun clear() {
        preference.sharedPreference.edit().remove("foodAppState").apply()
    }
}
