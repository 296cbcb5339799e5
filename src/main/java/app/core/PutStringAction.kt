package app.core

import android.content.SharedPreferences

class PutStringAction(private val key: String, private val value: String?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(it: SharedPreferences.Editor) {
        it.putString(key, value)
    }
}
