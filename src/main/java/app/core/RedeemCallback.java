/*
 * Success handler for a redeem response: it runs onSuccess or onFailure according to the
 * response's success flag, then always runs onComplete. All three callbacks must be non-null.
 */
package app.core;

import rx.functions.Action1;

import kotlin.jvm.functions.Function0;

import com.obvaria.rewards.redeem.RedeemVoucherRespnse;

final class RedeemCallback<T> implements Action1 {
  private Function0 onSuccess;
  private Function0 onFailure;
  private Function0 onComplete;

  @Override
  public final void call(Object redeemVoucherRespnse) {
    if (((RedeemVoucherRespnse) redeemVoucherRespnse).success) {
      onSuccess.invoke();
    } else {
      onFailure.invoke();
    }
    onComplete.invoke();
  }

  RedeemCallback(Function0 onSuccess, Function0 onFailure, Function0 onComplete) {
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.onComplete = onComplete;
  }
}
