/*
 * Serves the PayLater user profile from an in-memory cache, with the repository's stored copy as
 * fallback, and derives whitelist, consent and due-date answers from it. Construction also moves
 * the last-repayment due-date key from the old preferences to the new ones.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.gofinance.sdk.exceptions.PayLaterProfileNotFoundException
import com.obvaria.gofinance.sdk.model.PayLaterUser
import java.util.Locale

class PayLaterInteractor(
    val repository: PayLaterRepository,
    sharedPreferencesMigration: SharedPreferencesMigration,
    private val remoteConfigService: PayLaterFeatureFlags
) {
    var cachedUser: PayLaterUser? = null

    companion object {
        private const val LAST_REPAYMENT_DUE_DATE_KEY = "PLDueDateOfLastRepayment"

        /**
         * Replaces the cached profile under a shared lock. A null user leaves the previous profile
         * in place.
         */
        fun PayLaterInteractor.updateUser(user: PayLaterUser?) {
            synchronized(PayLaterInteractorLock.get()) {
                if (user != null) {
                    cachedUser = user
                }
            }
        }
    }

    init {
        // Runs only while the new store lacks the key. A missing old value is copied as an empty
        // string, so the move happens at most once.
        if (!sharedPreferencesMigration.newPreferences.contains(LAST_REPAYMENT_DUE_DATE_KEY)) {
            sharedPreferencesMigration.newPreferences.putString(
                LAST_REPAYMENT_DUE_DATE_KEY,
                sharedPreferencesMigration.oldPreferences.getString(LAST_REPAYMENT_DUE_DATE_KEY, "") ?: ""
            )
            sharedPreferencesMigration.oldPreferences.remove(LAST_REPAYMENT_DUE_DATE_KEY)
        }
    }

    fun getUserProfile(): PayLaterUser {
        return cachedUser ?: this.repository.getCachedUserProfile() ?: throw PayLaterProfileNotFoundException()
    }

    fun isWhitelisted(): Boolean {
        val user = cachedUser ?: this.repository.getCachedUserProfile()
        return user?.data?.userStatus?.let { userStatus -> userStatus == "Whitelisted" } ?: false
    }

    @Throws(PayLaterProfileNotFoundException::class)
    fun getDueDate(): String {
        // Throws when there is no profile or the profile has no due date.
        val dueDateString = (cachedUser ?: this.repository.getCachedUserProfile())?.data?.dueDate ?: throw PayLaterProfileNotFoundException()

        return RegexUtil.formatDueDate(dueDateString, Locale.getDefault())
    }

    fun hasConsent(): Boolean {
        val data = (cachedUser ?: this.repository.getCachedUserProfile())?.data

        // True only when consentGivenAt is present and not blank.
        return !(data?.consentGivenAt.isNullOrBlank())
    }
}
