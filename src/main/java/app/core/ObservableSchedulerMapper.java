/*
 * Rx function that takes an Observable and returns it set to subscribe on the io scheduler and
 * deliver on the Android main thread, with RxRingBuffer.SIZE as the observeOn buffer size. A null
 * input returns null.
 */
package app.core;

import rx.Observable;

import rx.functions.Func1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.internal.util.RxRingBuffer;

public final class ObservableSchedulerMapper<T> implements Func1 {
    @Override
    public final Object call(Object originalObservable) {
        Observable originalObservable2 = (Observable) originalObservable;
        if (originalObservable2 != null) {
            Observable subscribeOn = originalObservable2.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                return subscribeOn.observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
            }
        }
        return null;
    }
}
