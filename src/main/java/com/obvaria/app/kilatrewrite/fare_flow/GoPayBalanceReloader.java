/*
 * Keeps the latest fare, wallet balance and delivery type, and on request fetches the balance
 * again when the stored balance cannot cover the price for that type. The fare and balance arrive
 * through onFareResponseReceived and onGoPayBalanceReceived, and the delivery type through
 * onDeliveryTypeChanged. reload then reports back through Callbacks on the main thread, and
 * cancelReload stops a running fetch.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker;
import com.obvaria.app.kilatrewrite.api.FareResponse;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import rx.schedulers.Schedulers;
import rx.Subscription;

public final class GoPayBalanceReloader {

    private final GoPayBalanceRetriever goPayBalanceRetriever;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Starts as INSTANT until onDeliveryTypeChanged is called.
     */
    private DeliveryType deliveryType;
    private Subscription subscription;
    /**
     * Null until the first balance arrives; it is passed as-is to isGoPayBalanceSufficient and to
     * onError.
     */
    private Double goPayBalance;
    private FareResponse fareResponse;

    public GoPayBalanceReloader(final GoPayBalanceRetriever goPayBalanceRetriever,
                                final AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(goPayBalanceRetriever, "goPayBalanceRetriever");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        this.goPayBalanceRetriever = goPayBalanceRetriever;
        this.analyticsTracker = analyticsTracker;
        this.deliveryType = DeliveryType.INSTANT;
    }

    /**
     * Does nothing, and calls no callback, when no fare has been received yet or when the stored
     * balance already covers the price. The fare captured at the start is the one handed to
     * onSuccess or onError, even if a newer fare arrives during the fetch.
     */
    public final void reload(final Callbacks callbacks) {
        Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        final FareResponse currentFare = fareResponse;
        if (currentFare != null) {
            double goPayPrice = FareCalculatorKt.computeGopayPriceToBePaid(currentFare, deliveryType);
            if (!FareCalculatorKt.isGoPayBalanceSufficient(goPayBalance, goPayPrice)) {
                callbacks.onReloadStarted();
                // The fetched balance goes only to the callback; goPayBalance keeps its old value
                // here.
                subscription = goPayBalanceRetriever.getCustomerBalanceSingle().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Double>() {
                            @Override
                            final public void call(Double d) {
                                Intrinsics.checkExpressionValueIsNotNull(d, "it");
                                callbacks.onSuccess(d, currentFare);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            final public void call(Throwable error) {
                                Intrinsics.checkExpressionValueIsNotNull(error, "it");
                                // onError receives the balance held before this reload, which may
                                // be null.
                                callbacks.onError(error, currentFare, goPayBalance);
                            }
                        });
            }
        }

    }

    public final void cancelReload() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public final void onGoPayBalanceReceived(final double goPayBalance) {
        this.goPayBalance = goPayBalance;
    }

    public final void onFareResponseReceived(final FareResponse fareResponse) {
        Intrinsics.checkParameterIsNotNull(fareResponse, "fareResponse");
        this.fareResponse = fareResponse;
    }

    public final void onDeliveryTypeChanged(final DeliveryType deliveryType) {
        Intrinsics.checkParameterIsNotNull(deliveryType, "deliveryType");
        this.deliveryType = deliveryType;
    }

    /**
     * Apart from the optional onReloadStarted, exactly one of onSuccess or onError follows each
     * started reload, unless cancelReload runs first.
     */
    public interface Callbacks {
        default void onReloadStarted() {
        }
        void onSuccess(final double goPayBalance, final FareResponse fareResponse);
        void onError(final Throwable throwable, final FareResponse fareResponse, final Double goPayBalance);

        public static final class DefaultImpls {
            public static void onReloadStarted(final Callbacks callbacks) {
            }

        }
    }
}
