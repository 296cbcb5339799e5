/*
 * Stores a token string in a named preference store and returns it through the TokenStore
 * interface, alongside other preference-backed properties kept in the same store.
 */
package app.core

import android.app.Application
import javax.inject.Singleton

@Singleton
class DeviceInfoStore @Inject constructor(application: Application) : TokenStore {

    /**
     * Analytics.init runs before getPreferences, so the store is set up before this class fetches
     * its preference manager.
     */
    private val preferences: PreferenceManager = run {
        Analytics.init(application)
        Analytics.getPreferences("network_persistence", application)
    }
    private var instanceId: String by preferences.stringPreference("firebase_instance_id_token", "")
    private var advertisingId: String by preferences.stringPreference("advertisement_id", "")
    private var sessionId: String by preferences.stringPreference("SessionID", "")
    private var lastActive: Long by preferences.longPreference("LAST_VISITED_TIME")
    private var fingerPrint: String by preferences.stringPreference("fingerprint", "")

    override fun saveToken(token: String) {
        fingerPrint = token
    }

    /**
     * Returns an empty string until saveToken has been called.
     */
    override fun loadToken(): String = fingerPrint
}
