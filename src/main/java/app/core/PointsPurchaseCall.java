/*
 * Sends a points-voucher purchase for one TransactionItem; VoucherRepository.purchasePointsVoucher
 * builds the item from the voucher id and hands this callable to Single.defer, so call() runs, and
 * the request is built, at each subscription.
 */
package app.core;

import com.obvaria.rewards.network.RewardsNetworkService;
import com.obvaria.rewards.purchase.PointsPurchaseRequest;
import com.obvaria.rewards.purchase.TransactionItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

final class PointsPurchaseCall implements Callable {
    private VoucherRepository client;
    private TransactionItem item;

    PointsPurchaseCall(final VoucherRepository voucherRepository, final TransactionItem item) {
        this.client = voucherRepository;
        this.item = item;
    }

    @Override
    public final Object call() {
        RewardsNetworkService service = this.client.service;
        // The request body takes a list, so the single item is wrapped in an immutable one-element
        // list; the null check that follows always passes.
        List list = Collections.singletonList(this.item);
        Intrinsics.checkNotNullExpressionValue(list, "java.util.Collections.singletonList(element)");
        return service.purchasePointsVouchers(new PointsPurchaseRequest(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


}
