/*
 * Works out which voucher code, if any, the fare flow should use for a delivery type, wrapped in
 * an Rx Single that does nothing until subscribed and repeats its work for each subscriber. A
 * voucher id carried in the launching activity's intent is used when the intent's service_type
 * extra matches the value checked for that delivery type, and analytics then records the source as
 * POINTS. Otherwise the voucher API is asked to auto-apply a voucher, and its first returned code
 * is emitted with the source recorded as AUTO_APPLY. Failures and empty results both emit null
 * rather than an error.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import android.app.Activity;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.ModelsKt;
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker;
import com.obvaria.app.kilatrewrite.analytics.VoucherSource;
import com.talrirel.voucher.network.response.VoucherDataResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.core.LocalizedStringProvider;
import rx.Single;
import rx.SingleSubscriber;
import app.core.VoucherApi;
import app.core.VoucherDataCallback;

public final class VoucherRetriever {
    /**
     * Used only for its launch intent, which is read on each subscription rather than at
     * construction.
     */
    final Activity activity;
    final LocalizedStringProvider firebaseRemoteConfigService;
    final VoucherApi voucherServiceClient;
    final AnalyticsTracker analyticsTracker;


    public VoucherRetriever(Activity activity, LocalizedStringProvider firebaseRemoteConfigService, VoucherApi voucherServiceClient, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(voucherServiceClient, "voucherServiceClient");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        this.activity = activity;
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
        this.voucherServiceClient = voucherServiceClient;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Emits a voucher code or null, so callers must handle null; the lookup paths here never call
     * onError.
     */
    public final Single<String> getVoucherIfApplicable(final DeliveryType deliveryType) {
        Intrinsics.checkParameterIsNotNull(deliveryType, "deliveryType");
        Single<String> voucherSingle = Single.create(new Single.OnSubscribe<String>() {
            @Override
            public final void call(SingleSubscriber<? super String> subscriber) {
                String voucherId;
                // A voucher handed over in the intent is used only when it belongs to this service type
                switch (WhenMappings.$EnumSwitchMapping$0[deliveryType.ordinal()]) {
                    // INSTANT takes the intent voucher only when service_type is 14. For example,
                    // voucher_id "A" with service_type 23 falls through to the API.
                    case 1:
                        voucherId = VoucherRetriever.this.activity.getIntent().getStringExtra("voucher_id");
                        // A missing service_type reads as -1 and so never matches. A missing
                        // voucher_id also skips this shortcut.
                        if (voucherId != null && VoucherRetriever.this.activity.getIntent().getIntExtra("service_type", -1) == 14) {
                            VoucherRetriever.this.analyticsTracker.updateInstantVoucherSource(VoucherSource.POINTS);
                            subscriber.onSuccess(voucherId);
                            return;
                        }
                        break;
                    case 2:
                        voucherId = VoucherRetriever.this.activity.getIntent().getStringExtra("voucher_id");
                        if (voucherId != null && VoucherRetriever.this.activity.getIntent().getIntExtra("service_type", -1) == 23) {
                            VoucherRetriever.this.analyticsTracker.updateSameDayVoucherSource(VoucherSource.POINTS);
                            subscriber.onSuccess(voucherId);
                            return;
                        }
                        break;
                }
                // The second argument is passed as null. The timeout comes from config key
                // VOUCHERS_SDK_TIMEOUT_VALUE and falls back to 2 when unset, the same value as
                // DEFAULT_VOUCHERS_SDK_TIMEOUT_VALUE.
                VoucherRetriever.this.voucherServiceClient.applyVoucher(ModelsKt.toStringForVoucher(deliveryType), null, VoucherRetriever.this.firebaseRemoteConfigService.provider.getInt(VoucherRetrieverKt.VOUCHERS_SDK_TIMEOUT_VALUE, 2), new VoucherDataCallback() {
                    @Override
                    public final void onResponse(List<VoucherDataResponse> response) {
                        // AUTO_APPLY is recorded on every response, even an empty one that yields
                        // no code. Delivery types other than INSTANT and SAMEDAY record nothing.
                        switch (WhenMappings.$EnumSwitchMapping$1[deliveryType.ordinal()]) {
                            case 1:
                                VoucherRetriever.this.analyticsTracker.updateInstantVoucherSource(VoucherSource.AUTO_APPLY);
                                break;
                            case 2:
                                VoucherRetriever.this.analyticsTracker.updateSameDayVoucherSource(VoucherSource.AUTO_APPLY);
                                break;
                        }
                        SingleSubscriber voucherSubscriber = subscriber;
                        // Only the first element is examined. A null list or [] gives null, [null,
                        // v] gives null even though v exists, and [v, w] gives v.code.
                        String code = response != null && !response.isEmpty() && response.get(0) != null ? response.get(0).code : null;
                        voucherSubscriber.onSuccess(code);
                    }

                    @Override
                    public final void onFailure(Throwable throwable) {
                        // The error is dropped and turned into a null voucher, and no analytics
                        // source is updated.
                        subscriber.onSuccess(null);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(voucherSingle, "Single.create { subscrib\u2026             })\n        }");
        return voucherSingle;
    }

    /**
     * Maps DeliveryType ordinals to the case labels used in the two switches above. Any other type
     * keeps 0 and matches no case, so it skips the intent shortcut and the analytics update but
     * still queries the API.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0 = new int[DeliveryType.values().length];
        public static final int[] $EnumSwitchMapping$1 = new int[DeliveryType.values().length];

        static {
            $EnumSwitchMapping$0[DeliveryType.INSTANT.ordinal()] = 1;
            $EnumSwitchMapping$0[DeliveryType.SAMEDAY.ordinal()] = 2;
            $EnumSwitchMapping$1[DeliveryType.INSTANT.ordinal()] = 1;
            $EnumSwitchMapping$1[DeliveryType.SAMEDAY.ordinal()] = 2;
        }
    }
}
