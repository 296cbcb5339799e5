/*
 * Turns each error/attempt pair into the Observable that decides what follows: either an error
 * that passes the Throwable on, or a timer that waits the configured delay.
 */
package app.core;

import rx.functions.Func1;

import rx.Observable;

import android.util.Pair;

final class RetryDelayFunction implements Func1 {

  final RetryTransformer owner;

  @Override
  public Object call(Object o) {
    Pair pair = (Pair) o;
    int attempt = (Integer) pair.second;
    Observable<Long> observable;
    // -100 marks an attempt that must not be retried
    if (attempt == -100) {
      observable = Observable.error((Throwable) pair.first);
    } else {
      ChatLogger.debugFormatted("ChatSDK", "Retrying:%d", attempt);
      // The timer emits once after retryDelay in retryUnit, and RetryTriggerAction runs on that
      // emission.
      observable = Observable.timer(RetryTransformer.retryDelay, RetryTransformer.retryUnit)
          .doOnNext(new RetryTriggerAction(this, attempt));
    }
    return observable;
  }

  RetryDelayFunction(RetryTransformer retryTransformer) {
    owner = retryTransformer;
  }
}
