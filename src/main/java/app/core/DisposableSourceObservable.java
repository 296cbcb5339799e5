/*
 * Abstract Observable whose subclasses hand over the Disposable for their connection through the
 * given consumer.
 */
package app.core;

import android.support.v4.util.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public abstract class DisposableSourceObservable<T> extends Observable<T> {

    public abstract void subscribeActual(Consumer<? super Disposable> connection);

}
