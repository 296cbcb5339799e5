/*
 * Source of UserLocation updates as an RxJava Observable.
 */
package app.core;

import rx.Observable;

public interface LocationTracker2 {
    Observable<UserLocation> getLocationFlow();
}
