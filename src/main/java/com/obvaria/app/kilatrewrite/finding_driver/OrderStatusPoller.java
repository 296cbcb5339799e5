/*
 * Polls the status of one order on a fixed interval and hands each response or mapped error to a
 * Callbacks listener on the Android main thread. start builds an interval stream whose ticks each
 * call SendAPI.getOrderStatus for the stored order number. It wraps that stream in the retry rule
 * from OrderStatusPollerRetryRule, runs the requests on the io scheduler and delivers the results
 * on the main thread. stop unsubscribes, and a later start builds a fresh stream.
 */
package com.obvaria.app.kilatrewrite.finding_driver;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;

import com.obvaria.app.kilatrewrite.api.OrderStatusResponse;
import com.obvaria.app.kilatrewrite.api.SendAPI;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import app.core.ApiError;
import app.core.ApiErrorMappingKt;
import rx.functions.Func1;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.internal.util.RxRingBuffer;
import app.core.RxWrapper;
import rx.schedulers.Schedulers;
import rx.Subscription;

import rx.internal.operators.OnSubscribeCreate;
import rx.internal.util.InternalObservableUtils;

public final class OrderStatusPoller {
    private final Activity activity;
    /**
     * Read on every emission rather than captured at start, so a replacement takes effect for the
     * next result; a null value at that moment throws.
     */
    private Callbacks callbacks;
    private final String orderNumber;
    private final SendAPI sendAPI;
    /**
     * Null before the first start; afterwards the live or finished subscription, which start
     * checks so that it never runs two polls at once.
     */
    private Subscription subscription;

    public OrderStatusPoller(Activity activity, SendAPI sendAPI, String orderNumber) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(sendAPI, "sendAPI");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        this.activity = activity;
        this.sendAPI = sendAPI;
        this.orderNumber = orderNumber;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final SendAPI getSendAPI() {
        return this.sendAPI;
    }

    public final Callbacks getCallbacks() {
        return this.callbacks;
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final void start() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            if (subscription == null) {
                Intrinsics.throwNpe();
            }
            // An active subscription means polling is already running, so a repeated start (for
            // example from onStart right after the first start) returns without adding a second
            // stream.
            if (!subscription.isUnsubscribed()) {
                return;
            }
        }
        // Observable.interval emits its first tick only after a full period, so the first request
        // goes out 8 seconds after start and then one every 8 seconds; flatMap lets a slow
        // response overlap later ticks.
        Observable statusObservable = RxWrapper.retryWhen(Observable.interval(8L, TimeUnit.SECONDS).flatMap(new Func1() {
            @Override
            public final Object call(Object tick) {
                return call((Long) tick);
            }

            public final Observable<OrderStatusResponse> call(Long it) {
                return OrderStatusPoller.this.getSendAPI().getOrderStatus(OrderStatusPoller.this.getOrderNumber());
            }
        }), InternalObservableUtils.createRetryDematerializer(OrderStatusPollerRetryRule.INSTANCE));
        this.subscription = statusObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).subscribe(new Action1<OrderStatusResponse>() {
            @Override
            public final void call(OrderStatusResponse it) {
                Callbacks callbacks = OrderStatusPoller.this.getCallbacks();
                if (callbacks == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                callbacks.onSuccessfulResponseReceived(it);
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable it) {
                Callbacks callbacks = OrderStatusPoller.this.getCallbacks();
                if (callbacks == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // A terminal error ends this subscription, and the listener receives it as an
                // ApiError converted by toApiError; polling stays off until start runs again.
                callbacks.onErrorReceived(ApiErrorMappingKt.toApiError(it));
            }
        });
    }

    public final void stop() {
        Subscription subscription = this.subscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface Callbacks {
        void onErrorReceived(ApiError error);

        void onSuccessfulResponseReceived(OrderStatusResponse response);
    }
}
