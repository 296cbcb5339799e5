package app.core

import android.content.SharedPreferences

class FoodPreferenceDoubleSaveAction(private val key: String, private val value: Double) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(it: SharedPreferences.Editor) {
        // The double is stored as a long and truncated toward zero, so 2.9 is saved as 2 and any
        // fraction is lost.
        it.putLong(key, value.toLong())
    }
}
