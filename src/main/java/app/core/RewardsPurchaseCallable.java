/*
 * Submits a deals-voucher purchase using a DealsPurchaseRequest built by the caller and passed on
 * unchanged, so every call() reuses the same request object; work is subscribed on the io
 * scheduler and delivered on the Android main thread.
 */
package app.core;

import com.obvaria.rewards.purchase.DealsPurchaseRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class RewardsPurchaseCallable implements Callable {

    private VoucherRepository client;
    private DealsPurchaseRequest request;

    public RewardsPurchaseCallable(final VoucherRepository client, final DealsPurchaseRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final Object call() {
        return this.client.service.purchaseDealsVouchers(this.request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
