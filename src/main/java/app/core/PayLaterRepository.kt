package app.core

import com.obvaria.gofinance.sdk.model.PayLaterUser
import com.obvaria.network.apierror.ErrorResponse

/**
 * Source of the PayLater profile and of the PayLater flags kept on the device.
 */
interface PayLaterRepository {
    fun isGoPayBarEnabled(): Boolean

    fun getAndIncrementAnimationRenderTime(): Int

    fun loadUserProfile(
        maxAge: Long,
        doOnSuccess: (PayLaterUser) -> Unit,
        doOnFailed: ((ErrorResponse) -> Unit)?
    )

    fun getCachedUserProfile(): PayLaterUser?

    fun giveConsent(success: (() -> Unit)?, doOnFailed: ((ErrorResponse) -> Unit)?)

    fun saveConsentTimestamp(consentTimeStamp: String)

    fun getHomeVisitCount(): Long
}
