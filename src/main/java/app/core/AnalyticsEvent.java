package app.core;

/**
 * Base of every event passed to AppModule2.track.
 */
public abstract class AnalyticsEvent {
  protected AnalyticsEvent() {
  }

  protected AnalyticsEvent(byte marker) {
    this();
  }
}
