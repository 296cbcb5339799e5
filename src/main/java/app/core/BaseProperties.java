package app.core;

import java.util.Map;

/**
 * An event carrying only a property map.
 */
public abstract class BaseProperties extends AnalyticsEvent {
  public final Map<String, Object> properties;

  protected BaseProperties(Map<String, ?> properties, byte marker) {
    this.properties = (Map<String, Object>) properties;
  }
}
