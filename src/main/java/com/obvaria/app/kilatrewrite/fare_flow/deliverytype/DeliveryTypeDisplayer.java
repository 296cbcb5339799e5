/*
 * Picks, once at construction, which of two delivery-type selector implementations backs the
 * screen, based on a remote-config flag. Every display call is forwarded to that implementation
 * unchanged. The choice is fixed for the life of the instance, so a flag change takes effect only
 * when a new displayer is built. Changing the delivery type also reports the new type to
 * analytics, after the view has been updated.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype;

import android.app.Activity;
import android.view.ViewGroup;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.PaymentType;
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker;
import com.obvaria.app.kilatrewrite.api.FareResponse;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;
import com.obvaria.app.kilatrewrite.utils.SameDayUtil;
import com.obvaria.app.kilatrewrite.utils.SendPreference;

import kotlin.jvm.internal.Intrinsics;
import app.core.LocalizedStringProvider;

public final class DeliveryTypeDisplayer {
    private final AnalyticsTracker analyticsTracker;
    /**
     * Holds either DeliveryTypeDisplayerV2 or DeliveryTypeDisplayerV1; it is set once and never
     * replaced.
     */
    private final DeliveryTypeDisplayerContract deliveryTypeDisplayerContract;

    public DeliveryTypeDisplayer(Activity activity, ViewGroup containerView, DeliveryType deliveryType, PriceFormatter priceFormatter, AnalyticsTracker analyticsTracker, SameDayUtil sameDayUtil, SendPreference sendPreference, LocalizedStringProvider firebaseRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        Intrinsics.checkParameterIsNotNull(deliveryType, "deliveryType");
        Intrinsics.checkParameterIsNotNull(priceFormatter, "priceFormatter");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsTracker");
        Intrinsics.checkParameterIsNotNull(sameDayUtil, "sameDayUtil");
        Intrinsics.checkParameterIsNotNull(sendPreference, "sendPreference");
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        this.analyticsTracker = analyticsTracker;
        // The flag defaults to false, so an unset key selects the V1 branch. Note that V2 is built
        // without the PriceFormatter.
        if (DeliveryTypeDisplayerContractKt.isDeliveryTypeRedesignEnabled(firebaseRemoteConfigService)) {
            this.deliveryTypeDisplayerContract = new DeliveryTypeDisplayerV2(activity, containerView, deliveryType, sameDayUtil, sendPreference, firebaseRemoteConfigService);
        } else {
            this.deliveryTypeDisplayerContract = new DeliveryTypeDisplayerV1(activity, containerView, deliveryType, priceFormatter, sameDayUtil, sendPreference, firebaseRemoteConfigService);
        }
    }

    public final void showLoading() {
        this.deliveryTypeDisplayerContract.showLoading();
    }

    public final void showError() {
        this.deliveryTypeDisplayerContract.showError();
    }

    /**
     * voucherAmount may be null and is passed through unchecked, unlike the other two arguments.
     */
    public final void showData(FareResponse fareResponse, PaymentType paymentType, Double voucherAmount) {
        Intrinsics.checkParameterIsNotNull(fareResponse, "fareResponse");
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        this.deliveryTypeDisplayerContract.showData(fareResponse, paymentType, voucherAmount);
    }

    /**
     * The delegate is updated before analytics, so an exception from the view leaves analytics on
     * the old type.
     */
    public final void changeDeliveryType(DeliveryType deliveryType) {
        Intrinsics.checkParameterIsNotNull(deliveryType, "deliveryType");
        this.deliveryTypeDisplayerContract.changeDeliveryType(deliveryType);
        this.analyticsTracker.updateDeliveryType(deliveryType);
    }

    /**
     * Nothing is stored here; only the chosen delegate receives the callbacks.
     */
    public final void setCallbacks(DeliveryTypeDisplayerContract.Callbacks callbacks) {
        Intrinsics.checkParameterIsNotNull(callbacks, "callbacks");
        this.deliveryTypeDisplayerContract.setCallbacks(callbacks);
    }
}
