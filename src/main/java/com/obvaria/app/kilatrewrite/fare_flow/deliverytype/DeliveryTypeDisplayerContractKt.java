/*
 * Remote-config keys and readers for the two feature switches of the delivery-type screen.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype;

import kotlin.jvm.internal.Intrinsics;
import app.core.LocalizedStringProvider;

public final class DeliveryTypeDisplayerContractKt {
    public static final String IS_DELIVERY_TYPE_REDESIGN_ENABLED = "feature_send_redesign_delivery_type_layout";
    public static final String SHOULD_SHOW_SLA_ON_FARE = "feature_send_show_sla_on_fare";

    /**
     * Defaults to true, so the SLA view shows when the key is unset.
     */
    public static final boolean shouldShowSlaView(LocalizedStringProvider firebaseRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        return firebaseRemoteConfigService.provider.getBoolean(SHOULD_SHOW_SLA_ON_FARE, true);
    }

    /**
     * Defaults to false, so the redesign stays off when the key is unset. DeliveryTypeDisplayer
     * uses this to choose V1 or V2.
     */
    public static final boolean isDeliveryTypeRedesignEnabled(LocalizedStringProvider firebaseRemoteConfigService) {
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        return firebaseRemoteConfigService.provider.getBoolean(IS_DELIVERY_TYPE_REDESIGN_ENABLED, false);
    }
}
