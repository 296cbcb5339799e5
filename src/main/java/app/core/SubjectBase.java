/*
 * Base for subjects: an Observable of R that also accepts T as an Observer.
 */
package app.core;

import rx.Observable;
import rx.Observer;

public abstract class SubjectBase<T, R> extends Observable<R> implements Observer<T> {
    protected SubjectBase(Observable.OnSubscribe<R> source) {
        super(source);
    }
}
