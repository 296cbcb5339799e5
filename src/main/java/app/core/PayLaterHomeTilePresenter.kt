/*
 * Drives the home tile and consent sheet by combining injected use-case sources with a
 * PayLaterInteractor, whose repository loads, caches and updates the user profile. Profile fetches
 * write through to the interactor's in-memory cache. The consent request chains a server consent
 * call into a fresh fetch. Availability and consent checks read that cached profile and fall back
 * to the repository's stored copy. Building the consent sheet wires a presenter into a new view,
 * chooses the pricing item, logs an intro-screen analytics event and binds the activate button to
 * the caller's callback.
 */
package app.core

import android.content.Context
import app.core.PayLaterInteractor.Companion.updateUser
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.gofinance.sdk.components.views.PayLaterConsentSheetView
import com.obvaria.gofinance.sdk.exceptions.PayLaterProfileNotFoundException
import com.obvaria.gofinance.sdk.model.PayLaterUser
import com.obvaria.network.apierror.ErrorResponse

class PayLaterHomeTilePresenter(
    val canUserUsePayLaterlUseCase: PathSource,
    val isPayLaterEnabledForAllUseCase: PathSource,
    private val isUserEligibleButNoKYCUseCase: PathSource,
    private val isUserInPricingSegmentUseCase: PathSource,
    val isPayLaterHomeTileEnabledUseCase: PathSource,
    val hasNotificationUseCase: Readable,
    val shouldRenderPayLaterHomeAnimationUseCase: Dismissable,
    private val clearAnimationCountingUseCase: PayLaterFlags.RepositoryHolder,
    val payLaterInteractor: PayLaterInteractor,
    private val payLaterUiComponents: ImageLoader2
) : ConsentSheetSdk {

    override fun getPathSource(): PathSource = canUserUsePayLaterlUseCase

    override fun getPathState(): PathSource = isUserInPricingSegmentUseCase

    /**
     * Passes a maxAge of 0 to the repository. On success the profile is stored in the interactor's
     * cache before the caller's callback runs, so later cached reads in this class see it.
     */
    override fun fetchUser(doOnSuccess: ((PayLaterUser) -> Unit)?, doOnFailed: ((ErrorResponse) -> Unit)?) {
        payLaterInteractor.repository.loadUserProfile(0, {
            payLaterInteractor.updateUser(it)
            doOnSuccess?.invoke(it)
        }, { error ->
            doOnFailed?.invoke(error)
        })
    }

    /**
     * The profile is fetched only after the consent call succeeds. A failure from either step goes
     * to the same failed callback, and success is reported without passing the user on.
     */
    override fun requestPayLaterUser(success: (() -> Unit)?, failed: ((ErrorResponse) -> Unit)?) {
        payLaterInteractor.repository.giveConsent({
            fetchUser({ success?.invoke() }, failed)
        }, failed)
    }

    /**
     * Despite its name, this stores the given string as the consent timestamp through the
     * repository.
     */
    override fun setLanguage(consentTimeStamp: String) {
        payLaterInteractor.repository.saveConsentTimestamp(consentTimeStamp)
    }

    override fun isPayLaterEnabled(): Boolean {
        // Returns update(false) on the pricing-segment source, the same object that getPathState
        // exposes.
        return isUserInPricingSegmentUseCase.update(false)
    }

    @Throws(PayLaterProfileNotFoundException::class)
    fun shouldShowConsentSheet(): Boolean {
        // True only for a profile with a blank consent time whose status is exactly Whitelisted.
        // With no profile at all, isWhitelisted is false, so this returns false.
        return !payLaterInteractor.hasConsent() && payLaterInteractor.isWhitelisted()
    }

    @Throws(PayLaterProfileNotFoundException::class)
    fun isServiceAvailable(serviceId: Int): Boolean {
        // The in-memory profile wins over the stored copy. No profile, or a null or empty service
        // list, yields false.
        val user = payLaterInteractor.cachedUser ?: payLaterInteractor.repository.getCachedUserProfile()
        val availableServices = user?.data?.availableServices
        if (availableServices != null && availableServices.isNotEmpty()) {
            return availableServices.contains(serviceId)
        }
        return false
    }

    companion object {
        @JvmStatic
        fun getLogoDrawableRes(): Int {
            return com.obvaria.app.kilatrewrite.R.drawable.ic_paylater_logo_white
        }

        @JvmStatic
        fun getAnimationFileName(): String {
            return "paylater_tile_animation.json"
        }
    }

    @Throws(PayLaterProfileNotFoundException::class)
    fun createConsentSheet(context: Context, serviceType: String, source: String, onActivate: () -> Unit): DialogCard {
        val user = payLaterInteractor.cachedUser ?: payLaterInteractor.repository.getCachedUserProfile()
        val view = PayLaterConsentSheetView(context)
        // The presenter is built from the same cached-or-stored profile, which may be null, and is
        // attached to the view before being read back.
        view.presenter = PayLaterConsentPresenter(view.consentSheetEventTracker, user, serviceType, source, view.sdk, view)
        val presenter = view.presenter

        // Segmented pricing is shown only to users in the pricing segment
        val sheetUser = presenter.user
        // Picks the discounting item when the view's sdk reports PayLater enabled and the pricing
        // item otherwise. Passes null when there is no profile.
        presenter.viewContract.onItemClicked(
            if (sheetUser != null) {
                if (presenter.sdk.isPayLaterEnabled()) {
                    ConsentSheetItem.DiscountingConsentItem(sheetUser.data.plan.feesAmount, sheetUser.data.currentBalance)
                } else {
                    ConsentSheetItem.PricingConsentItem(sheetUser.data.plan.feesAmount, sheetUser.data.currentBalance)
                }
            } else {
                null
            }
        )

        // The intro-screen event is tracked only when a profile exists. The fee goes in as
        // segmented pricing only when PayLater is enabled.
        presenter.user?.let { introUser ->
            val sawPayLaterIntroScreenEvent = PayLaterIntoScreenEvent(
                presenter.serviceType,
                presenter.source,
                presenter.getTrackingEvent(presenter.source),
                introUser,
                if (presenter.sdk.isPayLaterEnabled()) introUser.data.plan.feesAmount else null
            )
            val data = sawPayLaterIntroScreenEvent.payLaterUserProfile.data
            val plan = data.plan
            // A LinkedHashMap keeps the properties in insertion order.
            val properties: MutableMap<String, Any?> = LinkedHashMap()
            properties["ServiceType"] = sawPayLaterIntroScreenEvent.serviceType
            properties["source"] = sawPayLaterIntroScreenEvent.source
            properties["IntroSheet"] = sawPayLaterIntroScreenEvent.introSheet
            properties["CurrentPayLaterPlanName"] = plan.name
            properties["PayLaterBalanceStatus"] = data.balanceStatus
            properties["PayLaterBalance"] = data.currentBalance
            properties["paylater_user_status"] = data.userStatus
            // SegmentedPricing is left out of the map, rather than set to null, when no fee was
            // passed.
            sawPayLaterIntroScreenEvent.segmentedPricing?.let { segmentedPricing ->
                properties["SegmentedPricing"] = segmentedPricing
            }
            presenter.eventTracker.analytics.track(AnalyticsEvent2("Saw PayLater Intro Screen", properties))
        }

        // Tapping activate only runs the caller's onActivate. The returned DialogCard wraps the
        // view and is not shown here.
        view.findViewById<AsphaltButton>(com.obrivia.app.R.id.activatePaylater).setOnClickListener { onActivate() }
        return DialogCard(context, view)
    }
}
