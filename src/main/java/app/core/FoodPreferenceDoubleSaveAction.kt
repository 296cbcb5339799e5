package app.core

import android.content.SharedPreferences

class FoodPreferenceDoubleSaveAction(private val key: String, private val value: Double) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(it: SharedPreferences.Editor) {
        // The double is stored as the long holding its raw bits, so Double.fromBits on the long
        // read back gives the exact value, fraction included.
        it.putLong(key, value.toRawBits())
    }
}
