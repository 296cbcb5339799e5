/*
 * Abstract Observable that is also an Observer2 of the same element type.
 */
package app.core;

import io.reactivex.Observable;

public abstract class ObserverObservable<T> extends Observable<T> implements Observer2<T> {
}
