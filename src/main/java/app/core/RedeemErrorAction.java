/*
 * Error handler: an UnknownHostException runs onUnknownHost, any other throwable runs onError, and
 * onComplete follows either way, so all three must be non-null.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.functions.Function0;

import java.net.UnknownHostException;

final class RedeemErrorAction<T> implements Action1 {
  private Function0 onUnknownHost;
  private Function0 onError;
  private Function0 onComplete;

  @Override
  public final void call(Object e) {
    if ((Throwable) e instanceof UnknownHostException) {
      onUnknownHost.invoke();
    } else {
      onError.invoke();
    }
    onComplete.invoke();
  }

  RedeemErrorAction(Function0 onUnknownHost, Function0 onError, Function0 onComplete) {
    this.onUnknownHost = onUnknownHost;
    this.onError = onError;
    this.onComplete = onComplete;
  }
}
