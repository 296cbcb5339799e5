/*
 * Holds two public string constants named as intent keys for the instant and same-day payment
 * widgets.
 */
package com.obvaria.app.kilatrewrite.fare_flow.v2;

public final class FareCardDisplayerV2Kt {
    public static final String SEND_INSTANT_PAYMENT_WIDGET_INTENT_KEY = "SEND-INSTANT-PAY";
    public static final String SEND_SAMEDAY_PAYMENT_WIDGET_INTENT_KEY = "SEND-SAMEDAY-PAY";
}
