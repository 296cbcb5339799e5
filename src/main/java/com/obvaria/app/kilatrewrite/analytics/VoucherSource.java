/*
 * Two sources with fixed labels returned by getValue: POINTS gives "Points", AUTO_APPLY gives
 * "AutoApply".
 */
package com.obvaria.app.kilatrewrite.analytics;

public enum VoucherSource {
    POINTS("Points"),
    AUTO_APPLY("AutoApply");

    private final String value;

    public final String getValue() {
        return this.value;
    }

    private VoucherSource(String str) {
        this.value = str;
    }
}
