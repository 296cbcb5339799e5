package app.core;

import java.util.Map;

/**
 * Profile properties to set on the user, not a named event.
 */
public class MapTrackerEvent extends AnalyticsEvent {
  public final Map<String, Object> map;

  public MapTrackerEvent(Map<String, ?> map) {
    this.map = (Map<String, Object>) map;
  }
}
