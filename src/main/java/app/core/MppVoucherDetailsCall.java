/*
 * Fetches MPP voucher details for the stored voucher id through the repository's network service
 * on each call(); the work is subscribed on the io scheduler and its result observed on the
 * Android main thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class MppVoucherDetailsCall implements Callable {
    private VoucherRepository client;
    private String voucherId;

    public MppVoucherDetailsCall(final VoucherRepository voucherRepository, final String voucherId) {
        this.client = voucherRepository;
        this.voucherId = voucherId;
    }

    @Override
    public final Object call() {
        return this.client.service.retrieveMppVoucherDetails(this.voucherId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
