package app.core

import android.app.Application
import android.location.Location
import android.os.Build
import android.text.TextUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

class AnalyticsTracker(
    private val context: Application,
    private val analyticsConfig: AnalyticsConfig,
    private val commonEventPropertyProviderProvider: EventPropertyProvider,
    private val sessionListener: app.core.LocationCallback?

) : AppModule2 {

    /**
     * Events are processed on a two-thread pool; the synchronized processEvent serialises them, so
     * trackers see one event at a time.
     */
    override fun track(event: AnalyticsEvent) {
        GlobalScope.launch(dispatcher) { processEvent(event) }
    }

    // Trackers that receive every processed event.
    private val trackers: MutableList<AppModule2> = arrayListOf()
    private val trackerFactory: TrackerFactory = TrackerFactory(context, analyticsConfig)
    private val dispatcher = newFixedThreadPoolContext(2, "analytics")

    init {
        trackers.addAll(trackerFactory.createTrackers())
    }

    /**
     * Also guards the trackers list, which updateSessionIds may replace while events are in
     * flight.
     */
    @Synchronized
    private fun processEvent(_event: AnalyticsEvent) {

        sessionListener?.execute()
        val event: AnalyticsEvent = when (_event) {
            /**
             * Login events update the session id and client session id and are tracked as they are.
             **/
            is LoginEvent -> {
                // Session ids are updated before tracking so the recreated trackers receive this
                // event.
                updateSessionIds(_event.userId, _event.email)
                _event
            }

            /**
             * Update sessionId and client session id and also convert to Tracker Event
             */
            is AnalyticsEventImpl -> {
                updateSessionIds(_event.userId, _event.email)
                // The original event is replaced by one built only from its properties.
                MapTrackerEvent(_event.properties)
            }

            else -> {
                _event
            }
        }

        /**
         * Tracker events get the common device, session and provider properties added.
         **/
        val finalEvent: AnalyticsEvent = when (event) {
            is AnalyticsEvent2 -> {
                val properties = LinkedHashMap(event.properties)
                val trackerEventProperties = LinkedHashMap<String, Any>()
                trackerEventProperties.put("DeviceMake", Build.MANUFACTURER)
                trackerEventProperties.put("DeviceModel", Build.MODEL)
                // Epoch time is in seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
                trackerEventProperties.put("EpochTime", (System.currentTimeMillis() / 1000))
                trackerEventProperties.put("operating_system", "android")
                if (commonEventPropertyProviderProvider.sessionId != null && !TextUtils.isEmpty(
                        commonEventPropertyProviderProvider.sessionId
                    )
                ) {
                    // The session id is added only when non-null and non-empty.
                    trackerEventProperties.put("SessionID", commonEventPropertyProviderProvider.sessionId!!)
                }
                // Provider properties are added after the device fields, so a provider key with
                // the same name overrides them.
                val updatedEventProperties = addNonEmptyProperties(trackerEventProperties)

                // create event from lat long and then track it here
                val location = Location("")
                location.latitude = commonEventPropertyProviderProvider.latitude
                location.longitude = commonEventPropertyProviderProvider.longitude
                // These nested track calls are launched as separate events and run after this one
                // releases the lock.
                track(LocationEvent(location))

                commonEventPropertyProviderProvider.eventProperties
                track(MapTrackerEvent(commonEventPropertyProviderProvider.eventProperties))

                // The added common properties overwrite any event property with the same key.
                properties.putAll(updatedEventProperties)

                AnalyticsEvent2(event.name, properties)
            }
            else -> {
                event
            }
        }

        // do track the event only after everything has been formatted and properly set.
        for (tracker in trackers) {
            tracker.track(finalEvent)
        }
    }

    @Synchronized
    private fun updateSessionIds(sessionId: String, clientSessionId: String) {
        // Trackers are rebuilt only when either id actually changes, not on every login.
        if (analyticsConfig.customerId != sessionId || analyticsConfig.customerEmail != clientSessionId) {
            // Both the session values are updated here.
            analyticsConfig.customerId = sessionId
            analyticsConfig.customerEmail = clientSessionId

            // clean up the existing tracker and replace them with new trackers.
            trackers.clear()
            trackers.addAll(trackerFactory.createTrackers())
        }
    }

    /**
     * Adds the common properties, skipping empty string values.
     */
    private fun addNonEmptyProperties(eventProperties: MutableMap<String, Any>): Map<String, Any> {
        for ((key, value) in commonEventPropertyProviderProvider.eventProperties) {
            if (value is String) {
                if (value.isNotEmpty()) {
                    eventProperties[key] = value
                }
            } else {
                eventProperties[key] = value
            }
        }
        return eventProperties
    }
}
