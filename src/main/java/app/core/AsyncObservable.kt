package app.core

import rx.Observable
import rx.schedulers.Schedulers

/**
 * Runs the subscription on the IO scheduler, so the value is delivered asynchronously.
 */
fun <T> Observable<T>.asyncObservable(): Observable<T> = subscribeOn(Schedulers.io())
