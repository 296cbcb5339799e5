package app.core;

import java.util.Map;

/**
 * Two overloads: with an event name, or with properties only.
 */
public interface AnalyticsTracker3 {
    void logEvent(String event, Map<String, ? extends Object> properties);

    void logEvent(Map<String, Object> properties);
}
