package app.core;

import rx.Subscriber;

/**
 * A Subscriber whose callbacks do nothing unless a subclass overrides them.
 */
public class BaseSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(T value) {
    }
}
