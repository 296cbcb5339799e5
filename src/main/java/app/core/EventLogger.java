/*
 * Offers logging, tracking and user-property calls that in this class have empty bodies, and
 * shouldTrack checks that all return true. Every event a caller offers is therefore accepted, and
 * nothing is recorded here.
 */
package app.core;

import com.obvaria.app.points.events.LastPeopleEvents;

import java.util.Map;

import org.json.JSONObject;

public class EventLogger {
    /**
     * Each logEvent overload returns at once without reading its arguments, so a null name, JSON
     * object or config passes without error.
     */
    public void logEvent(String eventName, String str2, JSONObject jSONObject, AnalyticsEventConfig eventPropertyManager) {
    }

    public void logEvent(String eventName, JSONObject jSONObject) {
    }

    public void logEvent(String eventName, JSONObject jSONObject, LastPeopleEvents lastPeopleEvents) {
    }

    public void logEvent(String eventName, JSONObject jSONObject, AnalyticsEventConfig eventPropertyManager) {
    }

    public void logEvent(String category, String action, JSONObject label, String distinctId) {
    }

    /**
     * Both trackEvent overloads likewise return without reading the event name or properties.
     */
    public void trackEvent(String eventName, JSONObject jSONObject) {
    }

    public void trackEvent(String eventName) {
    }

    /**
     * The properties map is neither read nor kept, so later changes to it by the caller have no
     * effect here.
     */
    public void updateUserProperties(String distinctId, Map<String, Object> properties) {
    }

    /**
     * Returns without storing either id.
     */
    public void updateSecondaryId(String distinctId, String secondaryId) {
    }

    /**
     * Each shouldTrack overload returns true whatever its arguments are, null included, so any
     * caller that gates on it always goes ahead.
     */
    public boolean shouldTrack(String eventName, String str2, Object obj) {
        return true;
    }

    public boolean shouldTrack(String eventName, JSONObject jSONObject, AnalyticsEventConfig eventPropertyManager) {
        return true;
    }

    public boolean shouldTrack(String eventName, String str2, String str3, String str4) {
        return true;
    }

    public boolean shouldTrack(String eventName, String str2) {
        return true;
    }

    public boolean shouldTrack(String eventName, Map<String, ? extends Object> map) {
        return true;
    }

    public boolean shouldTrack(String eventName) {
        return true;
    }

    /**
     * shouldTrack2 likewise always returns true.
     */
    public boolean shouldTrack2(String eventName, String str2, Object obj) {
        return true;
    }

    public boolean shouldTrack2(String eventName) {
        return true;
    }
}
