/*
 * Ignores its input, such as a location error, and emits a single null location.
 */
package app.core

import rx.functions.Func1
import rx.Observable

object EmptyLocationMapper : Func1<Any?, Observable<UserLocation?>> {

  override fun call(t: Any?): Observable<UserLocation?> {
    return Observable.just(null)
  }
}
