/*
 * Builds, on each call(), the available-vouchers request for the stored user id through the
 * repository's network service, subscribed on the io scheduler with results delivered on the
 * Android main thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class AvailableVouchersCall implements Callable {

    private VoucherRepository client;
    private String userId;

    public AvailableVouchersCall(VoucherRepository voucherRepository, String userId) {
        this.client = voucherRepository;
        this.userId = userId;
    }

    @Override
    public final Object call() {
        return this.client.service.getAvailableVouchers(this.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }




}
