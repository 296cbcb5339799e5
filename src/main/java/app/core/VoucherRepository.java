package app.core;

import com.obvaria.rewards.network.RewardsNetworkService;
import com.obvaria.rewards.purchase.TransactionItem;

import rx.Single;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps the rewards network service; the Callable classes read its service field directly.
 */
public final class VoucherRepository {

	final RewardsNetworkService service;

	@Inject
	public VoucherRepository(@NotNull RewardsNetworkService rewardsNetworkService) {
		Intrinsics.checkNotNullParameter(rewardsNetworkService, "rewardsNetworkService");

		this.service = rewardsNetworkService;
	}

	/**
	 * Buys exactly one unit of the voucher. The request is deferred, so nothing is sent until
	 * something subscribes, and each subscription sends a new request.
	 */
	@NotNull
	public static Single purchasePointsVoucher(final VoucherRepository repository, @NotNull final String voucherId) {
		Intrinsics.checkNotNullParameter(voucherId, "voucherId");

		final TransactionItem item = new TransactionItem(voucherId, 1);

		Single defer = Single.defer((Callable) new PointsPurchaseCall(repository, item));

		Intrinsics.checkNotNullExpressionValue(defer, "Single.defer {\n         \u2026chedulers.io())\n        }");
		return defer;
	}
}
