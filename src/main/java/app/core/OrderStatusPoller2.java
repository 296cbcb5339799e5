/*
 * Polls an order's status on a fixed eight-second interval and hands each response, or the error
 * that ends polling, to an OrderStatusListener on the Android main thread. startPolling makes one
 * blocking RideAPI call per interval tick, routes failures through RxWrapper.retryWhen with
 * ErrorRetryMapper, and registers the resulting subscription with the caller's
 * CompositeSubscription. The listener must be set before the first tick or error arrives, and
 * calling startPolling while a subscription is live does nothing.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import rx.Observable;

import rx.functions.Func1;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;

import com.obvaria.app.ride.api.OrderStatusResponse;
import com.obvaria.app.ride.api.RideAPI;

import java.util.concurrent.TimeUnit;

import rx.internal.operators.OnSubscribeCreate;
import rx.internal.util.InternalObservableUtils;

public final class OrderStatusPoller2 {
    final String orderNumber;
    /**
     * Must be assigned before polling emits; both handlers throw a NullPointerException when it is
     * null.
     */
    public OrderStatusListener listener;
    final RideAPI rideAPI;
    /**
     * A non-null subscription that is not unsubscribed means polling is running, which
     * startPolling checks to avoid starting a second loop.
     */
    public Subscription subscription;
    private final Activity activity;
    /**
     * Owned by the caller; clearing or unsubscribing it also stops this poll.
     */
    private final CompositeSubscription compositeSubscription;

    public interface OrderStatusListener {
        void onError(ApiError apiError);

        void onOrderStatus(OrderStatusResponse orderStatusResponse);
    }

    public OrderStatusPoller2(Activity activity, RideAPI rideAPI, String orderNumber, CompositeSubscription rideCompositeSubscription) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(rideAPI, "rideAPI");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(rideCompositeSubscription, "rideCompositeSubscription");
        this.activity = activity;
        this.rideAPI = rideAPI;
        this.orderNumber = orderNumber;
        this.compositeSubscription = rideCompositeSubscription;
    }

    public final void startPolling() {
        // already polling
        if (this.subscription != null) {
            Subscription current = this.subscription;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            // A previous subscription that is already unsubscribed, for example one ended by an
            // error or by the composite, is replaced with a fresh poll.
            if (!current.isUnsubscribed()) {
                return;
            }
        }
        OrderStatusPoller2 poller = this;
        // The first request happens eight seconds after subscription, because interval emits only
        // after one full period.
        Observable withRetry = RxWrapper.retryWhen(Observable.interval(8L, TimeUnit.SECONDS).map(new Func1() {
            public final Object call(Object obj) {
                Observable orderStatus = poller.rideAPI.getOrderStatus(poller.orderNumber);
                // single() blocks the thread that emitted the tick until exactly one response
                // arrives; an empty or multi-item result throws and enters the retry path.
                return (OrderStatusResponse) orderStatus.toBlocking().single();
            }
        }).map(OrderStatusMapper.INSTANCE), InternalObservableUtils.createRetryDematerializer(ErrorRetryMapper.INSTANCE));
        // requests are issued on the scheduler unless the source was built with create()
        this.subscription = withRetry.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public final void call(Object obj) {
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) obj;
                OrderStatusListener orderStatusListener = poller.listener;
                if (orderStatusListener == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(orderStatusResponse, "it");
                // Each successful response is delivered on the main thread because of the earlier
                // observeOn.
                orderStatusListener.onOrderStatus(orderStatusResponse);
            }
        }, new Action1() {
            public final void call(Object obj) {
                Throwable th = (Throwable) obj;
                Intrinsics.checkExpressionValueIsNotNull(th, "it");
                // A no-connection error reaches the listener like any other error.
                ApiError error = ApiErrorMappingKt.toApiError(th);
                OrderStatusListener orderStatusListener = poller.listener;
                if (orderStatusListener == null) {
                    Intrinsics.throwNpe();
                }
                // Reached only after the retry logic gives up; the subscription then ends, so a
                // later startPolling starts over.
                orderStatusListener.onError(error);
            }
        });
        // Adding it to the composite ties this poll's lifetime to the caller's other
        // subscriptions.
        this.compositeSubscription.add(this.subscription);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
