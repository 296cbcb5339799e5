package app.core;

import rx.Notification;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeRedo;

/**
 * Observable.retryWhen for callers that already hold the handler wrapped by
 * InternalObservableUtils.createRetryDematerializer: the source is re-subscribed whenever the
 * handler's observable emits, and ends when it completes or fails.
 */
public final class RxWrapper {
    private RxWrapper() {
    }

    public static <T> Observable<T> retryWhen(Observable<T> source, Func1<? super Observable<? extends Notification<?>>, ? extends Observable<?>> notificationHandler) {
        return OnSubscribeRedo.retry(source, notificationHandler);
    }

    /** Hands the source back unchanged; BcaCardService routes its register call through here. */
    public static <T> Observable<T> wrap(Observable<T> source) {
        return source;
    }
}
