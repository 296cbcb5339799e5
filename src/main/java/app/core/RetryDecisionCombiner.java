/*
 * Combines each error with its attempt number from RetryTransformer's zip, producing a Pair of the
 * Throwable and a count for RetryDelayFunction.
 */
package app.core;

import rx.functions.Func2;

import android.util.Pair;

final class RetryDecisionCombiner implements Func2 {

  private RetryTransformer owner;

  @Override
  public Object call(Object o, Object o2) {
    return decideRetry((Throwable) o, (Integer) o2);
  }

  private Pair<Throwable, Integer> decideRetry(Throwable throwable, Integer count) {
    Pair<Throwable, Integer> pair;
    // When the count reaches retryLimit + 1, the pair carries -100 instead; with a retryLimit of
    // 3, for example, the fourth error is paired with -100.
    if (!(count != RetryTransformer.retryLimit +1)) {
      pair = new Pair<>(throwable, -100);
    } else {
      RetryTransformer.RetryCallback retryCallback = RetryTransformer.retryCallback;
      synchronized (owner) {
        RetryTransformer.retryListener.onRetryFailed();
      }
      ChatLogger.debugFormatted("ChatSDK", "Retry failed on %d", count);
      pair = new Pair<>(throwable, count);
    }
    return pair;
  }
  RetryDecisionCombiner(RetryTransformer retryTransformer) {
  this.owner = retryTransformer;
}
}
