package app.core;

/**
 * Callback for analytics events, screen names and start and stop.
 */
public interface AnalyticsCallback {
  void onEvent(long totalSizeLimit, String url);

  void onScreen(String str);

  void onStart();

  void onStop();
}
