package app.core;

import com.obvaria.rewards.network.RewardsNetworkService;
import com.obvaria.rewards.batch.VoucherResponse;
import com.obvaria.rewards.purchase.TransactionItem;
import com.obvaria.rewards.unassigned.CreatePromoVoucherData;
import com.obvaria.rewards.unassigned.CreatePromoVoucherRequest;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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

	/** One page of the user's vouchers; the url is the page's request path. */
	@NotNull
	public final Single<VoucherResponse> getVouchers(String url) {
		return service.getAvailableVouchers(url).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/** Allocates a promo voucher of the given batch to the user. */
	@NotNull
	public final Single<CreatePromoVoucherData> assignVoucher(String batchId) {
		return service.createPromoVoucher(new CreatePromoVoucherRequest(batchId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
	}

	/**
	 * Buys exactly one unit of the voucher. The request is deferred, so nothing is sent until
	 * something subscribes, and each subscription sends a new request.
	 */
	@NotNull
	public static Single purchasePointsVoucher(final VoucherRepository repository, @NotNull final String voucherId) {
		Intrinsics.checkNotNullParameter(voucherId, "voucherId");

		final TransactionItem item = new TransactionItem(voucherId, 1);

		Single defer = Single.defer(new PointsPurchaseCall(repository, item));

		Intrinsics.checkNotNullExpressionValue(defer, "Single.defer {\n         \u2026chedulers.io())\n        }");
		return defer;
	}

	/**
	 * Backs the voucher details load: the available batch with the given id, requested on the io
	 * scheduler and delivered on the main thread.
	 */
	public static final class VoucherDetailsCall implements Callable {
		private final VoucherRepository client;
		private final String voucherId;

		public VoucherDetailsCall(VoucherRepository client, String voucherId) {
			this.client = client;
			this.voucherId = voucherId;
		}

		@Override
		public final Single call() {
			return client.service.retrieveVoucherDetails(voucherId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}
	}

	/** As VoucherDetailsCall, for an opt-in (MPP) voucher batch. */
	public static final class MppVoucherDetailsCall implements Callable {
		private final VoucherRepository client;
		private final String voucherId;

		public MppVoucherDetailsCall(VoucherRepository client, String voucherId) {
			this.client = client;
			this.voucherId = voucherId;
		}

		@Override
		public final Single call() {
			return client.service.retrieveMppVoucherDetails(voucherId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}
	}

	/** As VoucherDetailsCall, for a voucher batch held in the user's wallet. */
	public static final class UserVoucherCall implements Callable {
		private final VoucherRepository client;
		private final String voucherId;

		public UserVoucherCall(VoucherRepository client, String voucherId) {
			this.client = client;
			this.voucherId = voucherId;
		}

		@Override
		public final Single call() {
			return client.service.retrieveUserVoucherBatch(voucherId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}
	}

	/** As VoucherDetailsCall, for a single wallet voucher. */
	public static final class WalletVoucherCall implements Callable {
		private final VoucherRepository client;
		private final String voucherId;

		public WalletVoucherCall(VoucherRepository client, String voucherId) {
			this.client = client;
			this.voucherId = voucherId;
		}

		@Override
		public final Single call() {
			return client.service.retrieveWalletVouchers(voucherId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}
	}

	/** Allocates a promo voucher of the given batch to the user. */
	public static final class CreatePromoVoucherCall implements Callable {
		private final VoucherRepository client;
		private final String batchId;

		public CreatePromoVoucherCall(VoucherRepository client, String batchId) {
			this.client = client;
			this.batchId = batchId;
		}

		@Override
		public final Single call() {
			return client.service.createPromoVoucher(new CreatePromoVoucherRequest(batchId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
		}
	}
}
