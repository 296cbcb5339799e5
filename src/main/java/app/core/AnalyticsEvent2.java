package app.core;

import java.util.Map;

/**
 * A named event with its properties; the analytics pipeline adds the common properties to it.
 */
public class AnalyticsEvent2 extends AnalyticsEvent {
  public final String name;
  public final Map<String, Object> properties;

  public AnalyticsEvent2(String name, Map<String, ?> properties) {
    this.name = name;
    this.properties = (Map<String, Object>) properties;
  }
}
