/*
 * Lists the places a voucher can be opened from; each constant carries the analytics string taken
 * from its matching SourceOfDiscovery value.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.properties.SourceOfDiscovery;

public enum VoucherSource {
    FOOD_HOME(SourceOfDiscovery.HOMEPAGE.getValue()),
    CONFIRMATION(SourceOfDiscovery.BOOKING_CONFIRMATION.getValue()),
    RESTAURANT_HOME(SourceOfDiscovery.MERCHANT.getValue());
    
    private final String value;

    private VoucherSource(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Compares strings, so any constant whose value equals FOOD_HOME's counts.
     */
    public final boolean isFromHome() {
        return Intrinsics.areEqual(this.value, FOOD_HOME.value);
    }
}
