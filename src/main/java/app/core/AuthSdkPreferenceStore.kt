package app.core

/**
 * The signed-in user's stored profile and tokens.
 */
interface AuthSdkPreferenceStore {
    var hasFbConnect: Boolean
    var accessToken: String
    var customerId: String
    var refreshToken: String
    var name: String
    var email: String
    var phone: String
    var signedUpCountry: String
    var expiresIn: Long
    var chatId: String
    var chatToken: String
    var locale: String
    var emailVerified: Boolean
    var pushToken: String
    var lastProfileUpdatedTimeStamp: Long
    var signupDate: String
    var isLoggedIn: Boolean
    var userId: String
    var lastSignInTime: Long
    var emailVerifiedTime: Long
    var lastUpdated: String
    var sessionId: String

    /** The access token sent with authorised calls. */
    val token: String get() = accessToken

    /** The stored locale; empty when none was chosen. */
    val language: String get() = locale

    /** The country the user signed up in. */
    val country: String get() = signedUpCountry

    fun clear()

    fun clearUser() = clear()
}
