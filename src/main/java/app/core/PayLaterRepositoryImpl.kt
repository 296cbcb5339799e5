/*
 * Stores the PayLater user profile as JSON in a key-value store, alongside flags and counters for
 * the home tile. Loading returns the stored profile while its saved time passes a date check.
 * Otherwise it fetches from the web service and caches the result before reporting it. Consent is
 * sent to the web service and recorded as a flag on success.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.gofinance.sdk.model.PayLaterUser
import com.obvaria.gofinance.sdk.webservices.PayLaterWebService
import com.obvaria.network.apierror.ErrorResponse
import com.google.gson.Gson
import java.util.Calendar

class PayLaterRepositoryImpl(
    payLaterWebService: PayLaterWebService,
    payLaterPreferences: KeyValueStore
) : PayLaterRepository {

    companion object {
        /**
         * Under a shared lock, writes the JSON, the current time in the default date format, and a
         * validity flag. A null user writes nothing.
         */
        fun PayLaterRepositoryImpl.cacheUserProfile(user: PayLaterUser?) {
            synchronized(PayLaterUserProfileLock.get()) {
                if (user != null) {
                    preferences.putString("paylater_user_profile_json", Gson().toJson(user))
                    preferences.putString(
                        "paylater_user_profile_saved_time",
                        RegexUtil.getDefaultDateFormat()
                            .format(Calendar.getInstance().time)
                    )
                    preferences.putBoolean("is_paylater_user_profile_valid")
                }
            }
        }
    }

    private val webService: PayLaterWebService = payLaterWebService
    private val preferences: KeyValueStore = payLaterPreferences

    override fun isGoPayBarEnabled(): Boolean {
        return preferences.getBoolean("paylater_hometile_gopaybar")
    }

    override fun getAndIncrementAnimationRenderTime(): Int {
        // Returns the count from before the increment: a stored 2 becomes 3, and 2 is returned.
        val renders = preferences.getInt("paylater_hometile_animation_rendertime")
        preferences.putInt("paylater_hometile_animation_rendertime", renders + 1)
        return renders
    }

    override fun loadUserProfile(
        maxAge: Long,
        doOnSuccess: (PayLaterUser) -> Unit,
        doOnFailed: ((ErrorResponse) -> Unit)?
    ) {
        var loadFromCache = true

        if (preferences.contains("paylater_user_profile_json")) {
            val userProfileSavedTime = preferences.getString("paylater_user_profile_saved_time", "").orEmpty()
            val currentDate = RegexUtil.getDefaultDateFormat()
                .format(Calendar.getInstance().time)

            // The cache is used only when stored JSON exists, its saved time is non-blank, and
            // compareDates(saved, current) is not above 0. In every other case the web service is
            // called.
            if (userProfileSavedTime.isBlank()
                || RegexUtil.compareDates(userProfileSavedTime, currentDate) > 0
            ) {
                loadFromCache = false
            }
        } else {
            loadFromCache = false
        }

        if (loadFromCache) {
            // Parses the stored JSON directly, without the blank check that getCachedUserProfile
            // makes.
            val user = Gson().fromJson(preferences.getString("paylater_user_profile_json", ""), PayLaterUser::class.java)
            doOnSuccess(user)
        } else {
            RegexUtil.subscribe(webService.fetchUserProfile(), { profile ->
                if (profile != null) {
                    cacheUserProfile(profile)
                    doOnSuccess(profile)
                }
            }, { error ->
                doOnFailed?.invoke(error)
            })
        }
    }

    override fun getCachedUserProfile(): PayLaterUser? {
        // Reads the store on every call and applies no saved-time check. Missing or blank JSON
        // gives null.
        val userProfileJson = preferences.getString("paylater_user_profile_json", "")
        return if (userProfileJson.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson<PayLaterUser>(userProfileJson, PayLaterUser::class.java)
        }
    }

    override fun giveConsent(success: (() -> Unit)?, doOnFailed: ((ErrorResponse) -> Unit)?) {
        RegexUtil.subscribe(webService.updatePayLaterConsent(), { data ->
            preferences.putBoolean("paylater_user_consent")
            success?.invoke()
        }, { error ->
            doOnFailed?.invoke(error)
        })
    }

    override fun saveConsentTimestamp(consentTimeStamp: String) {
        preferences.putString("paylater_consent_timestamp", consentTimeStamp)
    }

    override fun getHomeVisitCount(): Long {
        return preferences.getLong("paylater_home_visit_count")
    }
}
