/*
 * Applies a promo voucher: each call() wraps the stored voucher id in a new
 * PromoApplyVoucherRequest and passes it to the repository's network service, subscribing on the
 * io scheduler and observing on the Android main thread.
 */
package app.core;

import com.obvaria.rewards.batch.PromoApplyVoucherRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class PromoApplyVoucherCallable implements Callable {
    private VoucherRepository repository;
    private String voucherId;

    public PromoApplyVoucherCallable(final VoucherRepository repository, final String voucherId) {
        this.repository = repository;
        this.voucherId = voucherId;
    }

    @Override
    public final Object call() {
        return this.repository.service.applyVoucher(new PromoApplyVoucherRequest(this.voucherId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
