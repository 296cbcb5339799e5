package app.core;

import java.util.Map;

/**
 * Tracks an event by name with its properties, or properties only.
 */
public interface AnalyticsTracker3 {
    void track(String event, Map<String, ? extends Object> properties);

    void track(Map<String, Object> properties);
}
