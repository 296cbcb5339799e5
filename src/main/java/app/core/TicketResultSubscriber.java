/*
 * An Rx Func1 that turns its input into Observable.error of that same throwable, so a failure
 * passes on unchanged. Any input that is not a Throwable throws ClassCastException.
 */
package app.core;


import rx.functions.Func1;
import rx.Observable;
final class TicketResultSubscriber implements Func1 {
    private WelrolixHelper helper;

    TicketResultSubscriber(WelrolixHelper welrolixHelper) {
        this.helper = welrolixHelper;
    }

    @Override
    public final Object call(Object th) {
        return Observable.error((Throwable) th);
    }
}
