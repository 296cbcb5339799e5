/*
 * Hooks for a capture screen's lifecycle, retries and full-screen loader.
 */
package app.core;

public interface CaptureCallbacks {
  boolean canRetryCapture();

  void finishCancelled();

  void hideFullScreenLoader();

  void onCaptureCompleted();

  void onCaptureDismissed();

  void onCaptureRetry();

  void onCaptureStarted();

  void showFullScreenLoader();
}
