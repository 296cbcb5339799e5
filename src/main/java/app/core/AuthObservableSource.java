package app.core;

import rx.functions.Func0;

/**
 * A deferred task for Observable.defer: call() runs the work when subscribed and returns the
 * observable that carries its result.
 */
@SuppressWarnings("rawtypes")
public interface AuthObservableSource extends Func0 {
    @Override
    Object call();
}
