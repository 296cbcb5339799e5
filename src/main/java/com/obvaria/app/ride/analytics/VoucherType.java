/*
 * Three voucher kinds; getValue returns the fixed string each constant was built with, not its
 * name.
 */
package com.obvaria.app.ride.analytics;

public enum VoucherType {
    MANUAL("gopoints_flow"), AUTO_APPLY("auto_applied"), NONE("none");

    private final String value;

    VoucherType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
