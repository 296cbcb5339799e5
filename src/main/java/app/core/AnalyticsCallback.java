package app.core;

/**
 * Callback for analytics events, screen names, loading the cards and showing the payment methods.
 */
public interface AnalyticsCallback {
  void onEvent(long totalSizeLimit, String url);

  void onScreen(String str);

  void loadCards();

  void showPaymentMethods();
}
