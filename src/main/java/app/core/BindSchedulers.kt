package app.core

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Does the work on the IO scheduler and delivers the results on the main thread.
 */
fun <T> Observable<T>.bindSchedulers(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
