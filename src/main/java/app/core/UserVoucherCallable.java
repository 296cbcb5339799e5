/*
 * Retrieves a user voucher batch: the constructor stores its voucherId argument as batchId, and
 * each call() asks the repository's network service for that batch, subscribed on io and observed
 * on the Android main thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class UserVoucherCallable implements Callable {
    private VoucherRepository repository;
    private String batchId;

    public UserVoucherCallable(final VoucherRepository voucherRepository, String voucherId) {
        this.repository = voucherRepository;
        this.batchId = voucherId;
    }

    @Override
    public final Object call() {
        return this.repository.service.retrieveUserVoucherBatch(this.batchId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
