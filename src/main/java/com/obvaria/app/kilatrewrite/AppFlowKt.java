/*
 * Holds one constant, the string key that names the payment widget feature flag.
 */
package com.obvaria.app.kilatrewrite;

public final class AppFlowKt {
    public static final String IS_PAYMENT_WIDGET_ENABLED = "feature_send_gopay_widget_integration_enabled";
}
