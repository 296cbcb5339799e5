package app.core;

import rx.Subscription;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the voucher id, the repository and the subscription for one redeem request.
 */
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
}
