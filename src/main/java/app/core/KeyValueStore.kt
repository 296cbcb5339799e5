package app.core

/**
 * String-keyed preference store used by the PayLater SDK (OtwShuffleExperimentConfig.PrefsStore adapts
 * SharedPreferences to it).
 */
interface KeyValueStore {
    fun getString(key: String, defaultValue: String?): String?

    fun getInt(key: String): Int

    fun putInt(key: String, value: Int)

    fun getLong(key: String): Long

    fun getBoolean(key: String): Boolean

    fun contains(key: String): Boolean

    fun putString(key: String, value: String)

    /** Stores true under the key. */
    fun putBoolean(key: String)

    fun remove(key: String)
}
