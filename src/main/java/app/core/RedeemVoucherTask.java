/*
 * Redeems one voucher by id. redeem defers the request until subscription, routes a response
 * through RedeemCallback with hideProgress as its completion step, and handles failures inline.
 * The resulting subscription is kept in a public field, where it can be unsubscribed.
 */
package app.core;

import rx.Single;
import rx.Subscription;
import rx.functions.Action1;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemVoucherTask {
  public Subscription subscription;
  final String voucherId;
  final VoucherRepository rewardsClient;
  public RedeemVoucherTask(VoucherRepository rewardsClient, String voucherId) {
    Intrinsics.checkParameterIsNotNull(rewardsClient, "rewardsClient");
    Intrinsics.checkParameterIsNotNull(voucherId, "voucherId");
    this.rewardsClient = rewardsClient;
    this.voucherId = voucherId;
  }

  /**
   * Sends the redeem request: showProgress runs first; a response runs onSuccess or onError by its
   * success flag, then hideProgress; a failed request runs noNetwork when offline, else onError.
   */
  public final void redeem(Function0<Unit> showProgress, Function0<Unit> hideProgress, Function0<Unit> onSuccess,
                           final Function0<Unit> onError, final Function0<Unit> noNetwork) {
    showProgress.invoke();
    // Each call builds a fresh deferred Single and overwrites the previous subscription reference.
    Single single = Single.defer(new VoucherRedeemCallable(this.rewardsClient, this.voucherId));
    this.subscription = single.subscribe(new RedeemCallback(onSuccess, onError, hideProgress), new Action1<Throwable>() {
      public void call(Throwable e) {
        // A NullPointerException is grouped with UnknownHostException as a network failure and
        // runs noNetwork.
        if ((e instanceof NullPointerException) || (e instanceof UnknownHostException)) {
          noNetwork.invoke();
        } else {
          onError.invoke();
        }
      }
    });
  }
}
