/*
 * Maps each session field of AuthSdkPreferenceStore to a preference key through delegates from
 * PreferenceManager, so each property read or write goes to stored preferences under that key.
 * Strings default to "" and booleans to false, and the long delegates are given no default here.
 * clear removes keys by name, so each key string there must match the one used in its delegate.
 */
package app.core

class PreferenceUserSession(private val preferenceManager: PreferenceManager) : AuthSdkPreferenceStore {

    override var hasFbConnect: Boolean by preferenceManager.booleanPreference("fbConnectStatus", false)

    override var accessToken: String by preferenceManager.stringPreference("accessToken", "")

    /**
     * The stored key is "id", not the property name; clear removes it under the same key.
     */
    override var customerId: String by preferenceManager.stringPreference("id", "")

    override var refreshToken: String by preferenceManager.stringPreference("refreshToken", "")

    override var name: String by preferenceManager.stringPreference("name", "")

    override var email: String by preferenceManager.stringPreference("email", "")

    override var phone: String by preferenceManager.stringPreference("phone", "")

    /**
     * clear does not remove this key, so the value stays after a logout.
     */
    override var signedUpCountry: String by preferenceManager.stringPreference("signed_up_country", "")

    /**
     * Unlike the other delegates, no default value is passed.
     */
    override var expiresIn: Long by preferenceManager.longPreference("expiresIn")

    override var chatId: String by preferenceManager.stringPreference("chatId", "")

    override var chatToken: String by preferenceManager.stringPreference("chatToken", "")

    override var locale: String by preferenceManager.stringPreference("locale", "")

    override var emailVerified: Boolean by preferenceManager.booleanPreference("emailVerified", false)

    /**
     * The key is "fcmPushToken", which clear does not remove.
     */
    override var pushToken: String by preferenceManager.stringPreference("fcmPushToken", "")

    override var lastProfileUpdatedTimeStamp: Long by preferenceManager.longPreference("last_profile_update_successful_at")

    override var signupDate: String by preferenceManager.stringPreference("user_signup_date", "")

    /**
     * With the default false, a store with no saved value reads as logged out.
     */
    override var isLoggedIn: Boolean by preferenceManager.booleanPreference("isLoggedIn", false)

    override var userId: String by preferenceManager.stringPreference("userId", "")

    override var lastSignInTime: Long by preferenceManager.longPreference("lastSignInTime")

    override var emailVerifiedTime: Long by preferenceManager.longPreference("emailVerifiedTime")

    override var lastUpdated: String by preferenceManager.stringPreference("lastUpdated", "")

    override var sessionId: String by preferenceManager.stringPreference("sessionId", "")

    // The push token and the signed-up country are kept.
    override fun clear() {
        // Any key misspelled here would leave its value in place after clear; a key added to the
        // delegates above also needs a remove call here.
        preferenceManager.remove("fbConnectStatus")
        preferenceManager.remove("accessToken")
        preferenceManager.remove("id")
        preferenceManager.remove("refreshToken")
        preferenceManager.remove("name")
        preferenceManager.remove("email")
        preferenceManager.remove("phone")
        preferenceManager.remove("expiresIn")
        preferenceManager.remove("chatId")
        preferenceManager.remove("chatToken")
        preferenceManager.remove("locale")
        preferenceManager.remove("emailVerified")
        preferenceManager.remove("last_profile_update_successful_at")
        preferenceManager.remove("user_signup_date")
        preferenceManager.remove("isLoggedIn")
        preferenceManager.remove("userId")
        preferenceManager.remove("lastSignInTime")
        preferenceManager.remove("emailVerifiedTime")
        preferenceManager.remove("lastUpdated")
        preferenceManager.remove("sessionId")
    }
}
