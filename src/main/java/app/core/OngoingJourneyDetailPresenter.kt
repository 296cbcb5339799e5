package app.core

import com.obvaria.journeycommon.model.Journey

/** Holds the shown journey for the ongoing journey details screen and handles its step CTAs. */
class OngoingJourneyDetailPresenter {
    lateinit var view: OngoingJourneyDetailView
    lateinit var tracker: JourneyTracker
    lateinit var journey: Journey

    /** Tracks the CTA first, so the click is recorded even if opening the deeplink fails. */
    fun handleStepCta(deeplink: String, stepServiceType: String) {
        tracker.track(journey, "Step CTA", stepServiceType)
        view.openDeeplink(deeplink)
    }
}
