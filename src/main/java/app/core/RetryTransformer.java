/*
 * Error-handling stage that numbers incoming errors, lets RetryDecisionCombiner mark the one at
 * attempt retryLimit + 1, and lets RetryDelayFunction turn each pair into a delayed emission or an
 * error.
 */
package app.core;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public final class RetryTransformer implements InboxAction {

  // Retry settings; nothing here assigns them, so they keep their defaults.
  static RetryCallback retryCallback;
  static TimeUnit retryUnit;
  static RetryListener retryListener;
  static int retryLimit;
  static long retryDelay;

  @Override
  public final Object call(Object observable) {
    // range emits 1 to retryLimit + 1, and zip stops once the range runs out, so at most
    // retryLimit + 1 errors are paired.
    return ((Observable) observable).zipWith(Observable.range(1, retryLimit + 1), new RetryDecisionCombiner(this))
        .flatMap(new RetryDelayFunction(this));
  }

  public RetryTransformer() {
  }

  public interface RetryListener {
    void onRetryTriggered();

    void onRetryFailed();
  }

  static {
    new RetryListener() {
      @Override
      public void onRetryTriggered() {

      }

      @Override
      public void onRetryFailed() {

      }
    };
    new RetryCallback() {
    };
  }

  public interface RetryCallback {
  }

}
