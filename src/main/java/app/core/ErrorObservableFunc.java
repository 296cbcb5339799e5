/*
 * Error handler for onErrorResumeNext that returns Observable.error of the same Throwable, so the
 * original error still reaches onError downstream.
 */
package app.core;

import rx.Observable;
import rx.functions.Func1;

public final class ErrorObservableFunc<T> implements Func1<Throwable, Observable<T>> {
    private GoPayRepository repository;

    public ErrorObservableFunc(GoPayRepository goPayRepository) {
        this.repository = goPayRepository;
    }

    @Override
    public Observable<T> call(Throwable it) {
        return Observable.error(it);
    }

}
