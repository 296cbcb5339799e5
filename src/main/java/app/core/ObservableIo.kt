package app.core

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the upstream on the io scheduler and delivers its results on the main thread.
 */
fun <T> observableIo(): Observable.Transformer<T, T> = Observable.Transformer { upstream ->
    upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
