/*
 * Base observable that emits the current value right after registering the subscriber's listener.
 */
package app.core;

import io.reactivex.Observable;

public abstract class InitialValueObservable<T> extends Observable<T> {
    protected abstract T initialValue();

    protected abstract void registerListener(io.reactivex.Observer<? super T> observer2);

    public final void subscribeActual(io.reactivex.Observer<? super T> observer2) {
        // Registration comes first because subclasses call onSubscribe there, which Rx requires
        // before any onNext.
        registerListener(observer2);
        observer2.onNext(initialValue());
    }
}
