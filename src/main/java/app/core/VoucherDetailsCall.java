/*
 * Loads voucher details for the stored voucher id through the repository's network service on each
 * call(), subscribing on the io scheduler and delivering the result on the Android main thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class VoucherDetailsCall implements Callable {

    private VoucherRepository client;
    private String voucherId;

    public VoucherDetailsCall(final VoucherRepository client, final String voucherId) {
        this.client = client;
        this.voucherId = voucherId;
    }

    @Override
    public final Object call() {
        return this.client.service.retrieveVoucherDetails(this.voucherId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
