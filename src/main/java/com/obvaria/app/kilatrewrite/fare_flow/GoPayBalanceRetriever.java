/*
 * Wraps the wallet SDK's callback-based fetchBalance in an RxJava Single that emits the balance as
 * a double. Each subscription starts a new fetch, and each emitted value, including a recent
 * cached fallback, is first sent to the analytics tracker. Failures become a
 * GoPayBalanceRetrieverException of type NETWORK_ERROR or SERVER_ERROR.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker;
import com.obvaria.gopay.sdk.network.GoPayError;

import app.core.CachedValue;
import app.core.ContactsStore;
import app.core.GoPayLastKnownBalance;
import kotlin.jvm.internal.Intrinsics;
import app.core.ResponseCallback;
import rx.Single;
import rx.SingleSubscriber;

public final class GoPayBalanceRetriever {

    final ContactsStore goPaySdk;
    final AnalyticsTracker analyticsTracker;

    public GoPayBalanceRetriever(final ContactsStore goPaySdk, final AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        this.goPaySdk = goPaySdk;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * The Single is cold: nothing is fetched until it is subscribed, and subscribing twice fetches
     * twice.
     */
    public final Single<Double> getCustomerBalanceSingle() {
        Single<Double> instance = Single.create(new Single.OnSubscribe<Double>() {
            @Override
            final public void call(final SingleSubscriber<? super Double> subscriber) {
                goPaySdk.fetchBalance(0L, new ResponseCallback() {
                    @Override
                    public void onSuccess(final Object balance) {
                        // The SDK reports the balance as a Number, which is truncated to a long,
                        // so a value of 10.7 becomes 10 before it is turned back into a double.
                        onSuccess(((Number) balance).longValue());
                    }

                    public void onSuccess(final long balance) {
                        analyticsTracker.updateGoPayBalance((double) balance);
                        subscriber.onSuccess((double) balance);
                    }

                    @Override
                    public boolean onError(final GoPayError error) {
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        final CachedValue lastKnownBalance = error.getLastKnown();
                        // Fall back to a cached balance if it is recent enough
                        if (lastKnownBalance != null && lastKnownBalance instanceof GoPayLastKnownBalance && System.currentTimeMillis() - ((GoPayLastKnownBalance) lastKnownBalance).timeStamp < 90L) {
                            final double balance = ((GoPayLastKnownBalance) lastKnownBalance).balance;
                            analyticsTracker.updateGoPayBalance(balance);
                            subscriber.onSuccess(balance);
                        } else if (error.isDueToFlakyNetworkConnection()) {
                            subscriber.onError(new GoPayBalanceRetrieverException(GoPayBalanceRetrieverException.Type.NETWORK_ERROR));
                        } else {
                            subscriber.onError(new GoPayBalanceRetrieverException(GoPayBalanceRetrieverException.Type.SERVER_ERROR));
                        }

                        // Every error branch returns false to the SDK.
                        return false;
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(instance, "Single.create { subscrib\u2026\n            })\n        }");
        return instance;
    }

    /**
     * A checked exception, delivered through the Single's onError rather than thrown;
     * FareRetriever's error handler checks for this class to skip its NoConnection network error
     * report.
     */
    public static final class GoPayBalanceRetrieverException extends Exception {
        private final Type type;

        public final Type getType() {
            return this.type;
        }

        public GoPayBalanceRetrieverException(final Type type) {
            super();
            Intrinsics.checkParameterIsNotNull(type, "type");
            this.type = type;
        }

        public enum Type {
            NETWORK_ERROR,
            SERVER_ERROR;

        }
    }
}
