/*
 * Callback pair: a result carrying its request key, or a failure.
 */
package app.core;

public interface RewardsResultListener {
  void onResult(String requestKey);

  void onFailed();
}
