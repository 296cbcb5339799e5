/*
 * Wraps a SharedPreferences with typed getters and setters. Each setter opens its own editor
 * through the private edit helper, writes one value and applies it, so the disk write is
 * asynchronous while later reads already see the value.
 */
package app.core

import android.content.SharedPreferences

class FoodPreference(val sharedPreference: SharedPreferences) {

    fun setBoolean(key : String, value: Boolean){
        sharedPreference.edit {
            putBoolean(key,value)
        }
    }
    fun setInt(key : String, value: Int){
        sharedPreference.edit {
            putInt(key,value)
        }
    }

    /**
     * The nullable default is returned when the key is absent.
     */
    fun getString(key: String, default: String?): String? = sharedPreference.getString(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = sharedPreference.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = sharedPreference.getInt(key, default)

    fun setString(key : String, value: String){
        sharedPreference.edit{
            putString(key, value)
        }
    }

    // Runs the changes on a fresh editor and applies them asynchronously.
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        // The member SharedPreferences.edit() takes precedence over this extension, so the call
        // returns an Editor rather than recursing.
        val editor = edit()
        editor.operation()
        editor.apply()
    }

}
