/*
 * Rx Func1 that turns a list of Preferences into an Observable that emits each one in list order.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import com.obvaria.app.kilatrewrite.api.Preference
import rx.Observable
import rx.functions.Func1

internal object PreferencesToObservable : Func1<List<Preference>, Observable<Preference>> {
    override fun call(preferences: List<Preference>): Observable<Preference> {
        return Observable.from(preferences)
    }
}
