/*
 * Completion callback: onError receives the failure's Throwable, and onSuccess signals completion
 * without a value.
 */
package app.core;

public interface ErrorCallback {
  void onError(Throwable throwable);

  void onSuccess();
}
