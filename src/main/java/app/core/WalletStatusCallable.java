/*
 * Each call supplies an Observable of one Boolean, which is true when
 * RootDetector.isRooted(context) returns 1.
 */
package app.core;

import rx.Observable;
import rx.functions.Func0;

import android.content.Context;

final class WalletStatusCallable implements Func0 {
    private Context context;

    @Override
    public final Object call() {
        return Observable.just(Boolean.valueOf(RootDetector.isRooted(context) == 1));
    }

    WalletStatusCallable(Context context) {
        this.context = context;
    }
}
