package app.core

import rx.Observable

/**
 * Applied to the own-profile call: passes on only non-null responses, so the subscriber that
 * reads the profile data never gets an empty body.
 */
class OwnProfileMapper<T> : Observable.Transformer<T, T> {
    override fun call(upstream: Observable<T>): Observable<T> = upstream.filter { it != null }
}
