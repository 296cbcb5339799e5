/*
 * Forwards analytics calls from the EventLogger interface to a single EventTracker, turning each
 * call into one or two tracker events. JSON properties are converted to maps with RegexUtil.toMap
 * and wrapped in AnalyticsEvent2. User-level properties go out as MapTrackerEvent, ProfileEvent,
 * FcmTokenEvent or NamedValue2 objects. Property maps built here are LinkedHashMaps, so keys reach
 * the tracker in insertion order. No state is kept besides the tracker, so the methods may be
 * called in any order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.plume.RegexUtil;

import com.obvaria.app.points.events.LastPeopleEvents;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AppEventTracker extends EventLogger {
    /**
     * Receives every event built in this class; set once in the constructor after a null check.
     */
    private final EventTracker tracker;
    
    public AppEventTracker(EventTracker tracker) {
        super();
        Intrinsics.checkParameterIsNotNull(tracker, "tracker");
        this.tracker = tracker;
    }
    
    /**
     * Delegates to the two-argument overload after its null checks, so both overloads produce the
     * same AnalyticsEvent2.
     */
    @Override
    public final void logEvent(String eventName, JSONObject properties, AnalyticsEventConfig eventPropertyManager) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        Intrinsics.checkParameterIsNotNull(eventPropertyManager, "eventPropertyManager");
        logEvent(eventName, properties);
    }
    
    @Override
    public final void logEvent(String eventName, JSONObject properties) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        // The JSON properties are converted to a map before wrapping, so the tracker receives the
        // event name and a map rather than the JSONObject itself.
        this.tracker.track(new AnalyticsEvent2(eventName, RegexUtil.toMap(properties)));
    }
    
    /**
     * Joins the module and the selected item with a single space to form the event name; for
     * example, module "Search" and selection "Results" give "Search Results".
     */
    @Override
    public final void logEvent(String module, String moduleSelected, JSONObject properties, AnalyticsEventConfig eventPropertyManager) {
        Intrinsics.checkParameterIsNotNull(module, "module");
        Intrinsics.checkParameterIsNotNull(moduleSelected, "moduleSelected");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        Intrinsics.checkParameterIsNotNull(eventPropertyManager, "eventPropertyManager");
        this.tracker.track(new AnalyticsEvent2(new StringBuilder().append(module).append(' ').append(moduleSelected).toString(), RegexUtil.toMap(properties)));
    }
    
    /**
     * Tracks the named event first, then sends a second MapTrackerEvent of user properties copied
     * from peopleRelatedEvent; a null eventName skips both.
     */
    @Override
    public final void logEvent(String eventName, JSONObject properties, LastPeopleEvents peopleRelatedEvent) {
        if (eventName != null) {
            EventTracker peopleTracker;
            EventTracker tracker = this.tracker;
            Map<String, Object> eventProperties = RegexUtil.toMap(properties);
            tracker.track(new AnalyticsEvent2(eventName, eventProperties));
            peopleTracker = this.tracker;
            // Each field of peopleRelatedEvent is copied under a fixed display key only when it is
            // non-null, so an absent value leaves its key out instead of storing null.
            Map peopleProperties = new LinkedHashMap();
            String lastEvent = peopleRelatedEvent.lastEvent;
            String lastEventKey = "Last Event";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastEventKey, "key");
            if (lastEvent != null) {
                peopleProperties.put(lastEventKey, lastEvent);
            }
            String lastServiceType = peopleRelatedEvent.lastServiceType;
            String lastServiceTypeKey = "Last Service Type";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastServiceTypeKey, "key");
            if (lastServiceType != null) {
                peopleProperties.put(lastServiceTypeKey, lastServiceType);
            }
            // Latitude and longitude are stored as separate Double entries, so one can be present
            // without the other.
            Double lastLatitude = peopleRelatedEvent.lastLatitude;
            String lastLatitudeKey = "Last Latitude";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastLatitudeKey, "key");
            if (lastLatitude != null) {
                peopleProperties.put(lastLatitudeKey, lastLatitude);
            }
            Double lastLongitude = peopleRelatedEvent.lastLongitude;
            String lastLongitudeKey = "Last Longitude";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastLongitudeKey, "key");
            if (lastLongitude != null) {
                peopleProperties.put(lastLongitudeKey, lastLongitude);
            }
            String lastMerchantSelected = peopleRelatedEvent.lastMerchantSelected;
            String lastMerchantSelectedKey = "Go-Food - Last Merchant Selected";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastMerchantSelectedKey, "key");
            if (lastMerchantSelected != null) {
                peopleProperties.put(lastMerchantSelectedKey, lastMerchantSelected);
            }
            String lastCategorySelected = peopleRelatedEvent.lastCategorySelected;
            String lastCategorySelectedKey = "Go-Food - Last Category Selected";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastCategorySelectedKey, "key");
            if (lastCategorySelected != null) {
                peopleProperties.put(lastCategorySelectedKey, lastCategorySelected);
            }
            String lastSkuAdded = peopleRelatedEvent.lastSkuAdded;
            String lastSkuAddedKey = "Go-Food - Last SKU Added";
            Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
            Intrinsics.checkParameterIsNotNull(lastSkuAddedKey, "key");
            if (lastSkuAdded != null) {
                peopleProperties.put(lastSkuAddedKey, lastSkuAdded);
            }
            // Balances are only sent when known and not negative
            if (peopleRelatedEvent.goPointsBalance != null && peopleRelatedEvent.goPointsBalance.longValue() > -1) {
                // With a balance of 0 the check passes and 0 is stored; with -1 or any lower value
                // the key is left out, as it is when the balance is null.
                Long goPointsBalance = peopleRelatedEvent.goPointsBalance;
                String goPointsBalanceKey = "Current Go-Points Balance";
                Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
                Intrinsics.checkParameterIsNotNull(goPointsBalanceKey, "key");
                if (goPointsBalance != null) {
                    peopleProperties.put(goPointsBalanceKey, goPointsBalance);
                }
            }
            if (peopleRelatedEvent.tokensBalance != null && peopleRelatedEvent.tokensBalance.longValue() > -1) {
                Long tokensBalance = peopleRelatedEvent.tokensBalance;
                String tokensBalanceKey = "Current Tokens Balance";
                Intrinsics.checkParameterIsNotNull(peopleProperties, "$this$safePut");
                Intrinsics.checkParameterIsNotNull(tokensBalanceKey, "key");
                if (tokensBalance != null) {
                    peopleProperties.put(tokensBalanceKey, tokensBalance);
                }
            }
            // The people map is sent even when every field was null, in which case the tracker
            // receives an empty MapTrackerEvent after the named event.
            peopleTracker.track(new MapTrackerEvent((peopleProperties)));
        }
    }
    
    /**
     * Sends a one-entry property map as a MapTrackerEvent; customerId is checked for null but is
     * not placed in the event.
     */
    @Override
    public final boolean shouldTrack(String customerId, String propertyName, Object propertyValue) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        Intrinsics.checkParameterIsNotNull(propertyValue, "propertyValue");
        Map properties = new LinkedHashMap();
        Intrinsics.checkParameterIsNotNull(properties, "$this$safePut");
        Intrinsics.checkParameterIsNotNull(propertyName, "key");
        // propertyValue has already been rejected when null, so this put always runs and the map
        // always holds exactly one entry.
        if (propertyValue != null) {
            properties.put(propertyName, propertyValue);
        }
        this.tracker.track(new MapTrackerEvent((properties)));
        // Returns true whatever the tracker does with the event; every shouldTrack variant here
        // does the same.
        return true;
    }
    
    /**
     * Wraps the caller's map directly in a MapTrackerEvent instead of building a new LinkedHashMap
     * as the single-property overload does.
     */
    @Override
    public final boolean shouldTrack(String customerId, Map<String, ? extends Object> properties) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        this.tracker.track(new MapTrackerEvent(properties));
        return true;
    }
    
    /**
     * Builds the same one-entry map as the single-property shouldTrack but wraps it in a
     * ProfileEvent instead of a MapTrackerEvent.
     */
    @Override
    public final boolean shouldTrack2(String customerId, String propertyName, Object propertyValue) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        Intrinsics.checkParameterIsNotNull(propertyValue, "propertyValue");
        Map properties = new LinkedHashMap();
        Intrinsics.checkParameterIsNotNull(properties, "$this$safePut");
        Intrinsics.checkParameterIsNotNull(propertyName, "key");
        if (propertyValue != null) {
            properties.put(propertyName, propertyValue);
        }
        this.tracker.track(new ProfileEvent((properties)));
        return true;
    }
    
    /**
     * Builds an identity map with the keys Name, Email, Phone and CustomerId in that order; all
     * four values must be non-null.
     */
    @Override
    public final boolean shouldTrack(String name, String emailId, String phoneNumber, String customerId) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(emailId, "emailId");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Map properties = new LinkedHashMap();
        properties.put("Name", name);
        properties.put("Email", emailId);
        properties.put("Phone", phoneNumber);
        properties.put("CustomerId", customerId);
        this.tracker.track(new MapTrackerEvent((properties)));
        return true;
    }
    
    /**
     * Sends the device token twice: first alone as an FcmTokenEvent, then in a map beside the
     * customer id under the key pushToken.
     */
    @Override
    public final boolean shouldTrack(String customerId, String fcmDeviceToken) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(fcmDeviceToken, "fcmDeviceToken");
        Map properties = new LinkedHashMap();
        properties.put("CustomerId", customerId);
        properties.put("pushToken", fcmDeviceToken);
        this.tracker.track(new FcmTokenEvent(fcmDeviceToken));
        this.tracker.track(new MapTrackerEvent((properties)));
        return true;
    }
    
    /**
     * Both single-name overloads send the same NamedValue2 event; they differ only in which
     * interface method the caller invokes.
     */
    @Override
    public final boolean shouldTrack(String propertyName) {
        Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        this.tracker.track(new NamedValue2(propertyName));
        return true;
    }
    
    @Override
    public final boolean shouldTrack2(String propertyName) {
        Intrinsics.checkParameterIsNotNull(propertyName, "propertyName");
        this.tracker.track(new NamedValue2(propertyName));
        return true;
    }
}
