package app.core

import com.google.gson.Gson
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
}
