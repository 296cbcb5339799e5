/*
 * Holds a private constant with the same key string SameDayUtil reads.
 */
package com.obvaria.app.kilatrewrite.utils;

public final class SameDayUtilKt {
    private static final String SEND_SAME_DAY_DELIVERY_SLA = "feature_send_sameday_delivery_sla";
}
