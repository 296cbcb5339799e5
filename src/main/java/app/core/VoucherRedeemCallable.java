/*
 * Redeems one voucher: each call() wraps the stored voucher id in a new RedeemVoucherRequest and
 * sends it through the repository's network service, subscribed on the io scheduler with the
 * result observed on the Android main thread.
 */
package app.core;

import com.obvaria.rewards.redeem.RedeemVoucherRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class VoucherRedeemCallable implements Callable {
    private VoucherRepository client;
    private String voucherId;

    public VoucherRedeemCallable(final VoucherRepository client, final String voucherId) {
        this.client = client;
        this.voucherId = voucherId;
    }

    @Override
    public final Object call() {
        return this.client.service.redeemVoucher(new RedeemVoucherRequest(this.voucherId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
