package app.core;

/**
 * Receives analytics events; trackers and the analytics pipeline implement it.
 */
public interface AppModule2 {
  void track(AnalyticsEvent event);
}
