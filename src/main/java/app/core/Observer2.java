/*
 * Declares RxJava-style observer callbacks for subscription, each item, error and completion.
 */
package app.core;

import io.reactivex.disposables.Disposable;

public interface Observer2<T> {

    void onSubscribe(Disposable disposable);

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
