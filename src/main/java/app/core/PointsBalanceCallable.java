/*
 * Requests the points balance through the repository's network service with no argument beyond the
 * repository, subscribing on the io scheduler and delivering the result on the Android main
 * thread.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.Callable;

public final class PointsBalanceCallable implements Callable {
    private VoucherRepository client;

    public PointsBalanceCallable(final VoucherRepository rewardsClient) {
        this.client = rewardsClient;
    }

    @Override
    public final Object call() {
        return this.client.service.retrievePointsBalance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

}
