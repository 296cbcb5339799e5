/*
 * Fetches wallet vouchers for the stored wallet id through the repository's network service on
 * each call(), subscribing on the io scheduler and observing the result on the Android main
 * thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class WalletVouchersCall implements Callable {
    private VoucherRepository client;
    private String walletId;

    public WalletVouchersCall(final VoucherRepository client, final String walletId) {
        this.client = client;
        this.walletId = walletId;
    }

    @Override
    public final Object call() {
        return this.client.service.retrieveWalletVouchers(this.walletId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
