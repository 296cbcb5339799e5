package app.core;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>ThreadedObservableFunc class</h1>
 * It is used to switch threads: the source is subscribed on the io scheduler and its items are
 * delivered on the main thread.
 */
final public class ThreadedObservableFunc<T> implements Observable.Transformer<T, T> {

    @Override
    public final Observable<T> call(Observable<T> observable) {

        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}
