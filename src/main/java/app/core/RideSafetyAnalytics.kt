package app.core

import com.obvaria.app.points.events.LastPeopleEvents
import org.json.JSONObject

/**
 * Analytics of the ride safety toolkit screen.
 */
class RideSafetyAnalytics {

    /**
     * Tracks the toolkit events of one order; the flags record which sections the loaded toolkit
     * offered and go out with the "options loaded" event.
     */
    class RideSafetyTracker(
            var eventTracker: EventTracker,
            private var appType: AppType,
            var orderNumber: String,
            var serviceType: Int
    ) {
        var hasEmergencyHelp: Boolean = false
        var hasSafetyOptions: Boolean = false
        var isPriority: Boolean = false

        /** Same names as the ride booking events; empty for unknown service types. */
        fun getServiceTypeName(serviceType: Int?): String {
            return when (serviceType) {
                1 -> when (appType.appName) {
                    "Get" -> "Go-Get"
                    "Gojek" -> "Go-Ride"
                    "Obrivia" -> "Go-Bike"
                    else -> ""
                }
                13, 24 -> "Go-Car"
                43 -> "Go-Car-Large"
                50 -> "SG-Go-Car"
                19 -> "Go-Bluebird"
                else -> ""
            }
        }

        private fun properties(serviceAreaId: Int?): JSONObject = JSONObject()
                .put("ServiceType", getServiceTypeName(serviceType))
                .put("OrderNumber", orderNumber)
                // A null id removes the key instead of storing null.
                .put("ServiceAreaId", serviceAreaId)

        private fun log(event: String, properties: JSONObject) {
            eventTracker.logEvent(event, properties, LastPeopleEvents(event, getServiceTypeName(serviceType)))
        }

        fun trackOptionsLoaded(orderNumber: String, serviceType: Int, serviceAreaId: Int) {
            val properties = JSONObject()
                    .put("ServiceType", getServiceTypeName(serviceType))
                    .put("OrderNumber", orderNumber)
                    .put("ServiceAreaId", serviceAreaId)
                    .put("EmergencyHelp", hasEmergencyHelp)
                    .put("SafetyOptions", hasSafetyOptions)
                    .put("Priority", isPriority)
            log("Safety Options Loaded", properties)
        }

        fun trackDeeplinkDisplayed(code: String?) {
            log("Safety Deeplink Displayed", properties(null).put("Deeplink", code))
        }

        fun trackSosDisplayed(code: String?) {
            log("Safety SOS Displayed", properties(null).put("Option", code))
        }

        fun trackSafetyOption(code: String, serviceAreaId: Int?) {
            log("Safety Option Clicked", properties(serviceAreaId).put("SafetyOption", code))
        }

        fun trackEmergencyConfirmed(serviceAreaId: Int?) {
            log("Emergency Confirmed", properties(serviceAreaId))
        }

        fun trackEmergencyDismissed(serviceAreaId: Int?) {
            log("Emergency Dismissed", properties(serviceAreaId))
        }

        fun trackEmergencyHelpNumber(code: String, serviceAreaId: Int?) {
            log("Emergency Quick Help Number Clicked", properties(serviceAreaId).put("Option", code))
        }
    }
}
