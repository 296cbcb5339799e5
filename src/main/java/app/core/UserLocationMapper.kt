/*
 * Unwraps a possibly null UserLocation into an observable of its Location, or of null.
 */
package app.core

import rx.functions.Func1
import rx.Observable

import android.location.Location

object UserLocationMapper : Func1<UserLocation?, Observable<Location?>> {

  override fun call(t: UserLocation?): Observable<Location?> {
    return Observable.just(t?.location)
  }
}
