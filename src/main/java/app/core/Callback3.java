/*
 * Delivers an operation's outcome: the typed result on success, or its Throwable on failure.
 */
package app.core;

public interface Callback3<T> {

  void onSuccess(T result);
  void onError(Throwable ex);
}
