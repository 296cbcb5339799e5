/*
 * An editor action that removes every key when invoked; the change takes effect only after the
 * caller commits or applies that editor.
 */
package app.core

import android.content.SharedPreferences

object FoodPreferenceClearAction : (SharedPreferences.Editor) -> Unit {
    override fun invoke(it: SharedPreferences.Editor) {
        it.clear()
    }
}
