/*
 * Runs when a retry delay elapses: it logs the attempt number and calls onRetryTriggered while
 * holding the RetryTransformer's lock, the same monitor RetryDecisionCombiner uses.
 */
package app.core;

import rx.functions.Action1;

final class RetryTriggerAction implements Action1 {

  private RetryDelayFunction owner;

  private int attempt;

  RetryTriggerAction(RetryDelayFunction owner, int attempt) {
    this.owner = owner;
    this.attempt = attempt;
  }

  @Override
  public void call(Object o) {
    ChatLogger.debugFormatted("ChatSDK", "Triggering retry on %d", attempt);
    synchronized (owner.owner) {
      RetryTransformer.retryListener.onRetryTriggered();
    }
  }
}
