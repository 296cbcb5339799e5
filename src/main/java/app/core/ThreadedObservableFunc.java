package app.core;

import rx.internal.operators.OnSubscribeCreate;

/**
 * <h1>ThreadedObservableFunc class</h1>
 * It is used to switch threads
 */
final public class ThreadedObservableFunc<T> implements ReactiveStream.Transformer {

    @Override
    public final Object call(Object obv) {

        ReactiveStream observable = (ReactiveStream) obv;

        return observable.subscribeOn(IoScheduler.get(), !(observable.onSubscribe instanceof OnSubscribeCreate)).observeOn(MainThreadScheduler.get(), Actions2.SIZE);

    }
}
