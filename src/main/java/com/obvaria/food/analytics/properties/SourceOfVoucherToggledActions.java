/*
 * Names five voucher actions (added, removed, auto removed, auto added, and removed for minimum
 * spend), each with the text that getValue returns.
 */
package com.obvaria.food.analytics.properties;

public enum SourceOfVoucherToggledActions {
    ACTION_ADDED("Voucher Added"),
    ACTION_REMOVED("Voucher Removed"),
    ACTION_AUTO_REMOVED("Voucher Auto Removed"),
    ACTION_AUTO_ADDED("Voucher Auto Added"),
    ACTION_MINIMUM_SPEND_REMOVED("Voucher Minimum Spend Removed");


    private final String value;

    SourceOfVoucherToggledActions(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
