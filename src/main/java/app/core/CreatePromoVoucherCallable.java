/*
 * Wraps promo-voucher creation for one voucher id: each call() builds a new
 * CreatePromoVoucherRequest and sends it through the repository's network service, subscribed on
 * the io scheduler with results observed on the Android main thread.
 */
package app.core;

import com.obvaria.rewards.unassigned.CreatePromoVoucherRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class CreatePromoVoucherCallable implements Callable {
    private VoucherRepository repository;
    private String voucherId;

    public CreatePromoVoucherCallable(final VoucherRepository voucherRepository, final String voucherId) {
        this.repository = voucherRepository;
        this.voucherId = voucherId;
    }

    @Override
    public final Object call() {
        return this.repository.service.createPromoVoucher(new CreatePromoVoucherRequest(this.voucherId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
