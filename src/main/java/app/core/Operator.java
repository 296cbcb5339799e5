/*
 * Declares a transform from an RxJava Observable of one type to a Single of another.
 */
package app.core;

import rx.Observable;
import rx.Single;

public interface Operator<Upstream, Downstream> {
    Single<Downstream> apply(Observable<Upstream> observable);
}
