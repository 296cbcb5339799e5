package app.core

import com.google.gson.Gson
import afu.org.checkerframework.checker.regex.RegexUtil
import com.obvaria.journeycommon.events.GoPayJourneyDetailsScreenViewed
import com.obvaria.journeycommon.events.GoPayJourneySectionClicked
import com.obvaria.journeycommon.model.Journey
import org.json.JSONObject

/**
 * Tracks journey and bundle screen events (each event object is sent as its JSON form) and holds
 * the preferences those screens use for one-time flags.
 */
class JourneyTracker(val preferences: PreferenceHandler, private val eventLogger: EventLogger) {

    fun track(eventName: String, event: Any) {
        eventLogger.logEvent(eventName, JSONObject(Gson().toJson(event)))
    }

    /**
     * A tap on one section of a journey (for example its step CTA); missing journey fields are
     * sent as "" or 0.
     */
    fun track(journey: Journey, sectionName: String, stepServiceTypes: String?) {
        track("Journey Section Clicked", GoPayJourneySectionClicked(
                sectionName,
                journey.compatibleUiVersion ?: 0,
                journey.status ?: "",
                journey.id ?: "",
                journey.totalSteps,
                journey.completedSteps ?: 0,
                journey.remainingSteps ?: 0,
                journey.journeyType ?: "",
                journey.journeyFlow ?: "---",
                stepServiceTypes ?: ""))
    }

    /**
     * The detail screen of a journey was opened from [source]; missing journey fields are sent as
     * "" or 0, and an id that is not a number as 0.
     */
    fun trackOpened(journey: Journey, source: String?) {
        track("Journey Details Screen Viewed", GoPayJourneyDetailsScreenViewed(
                journey.name ?: "",
                journey.id?.toIntOrNull() ?: 0,
                journey.journeySponsor ?: "",
                journey.journeyType ?: "",
                journey.status ?: "",
                source ?: "",
                journey.manualOptIn ?: false,
                journey.totalRewardInfo,
                journey.journeyConfigCompleteInDays ?: 0,
                journey.daysRemainingToCompleteJourney ?: 0,
                journey.totalSteps,
                journey.completedSteps ?: 0,
                journey.remainingSteps ?: 0,
                journey.compatibleUiVersion ?: 0,
                journey.journeyFlow ?: "---",
                RegexUtil.serviceTypesText(journey)))
    }
}
