/*
 * Three discount kinds, each carrying the label string returned by getValue.
 */
package com.obvaria.app.ride.launchpad_contracts;

public enum DiscountType {
    VOUCHER("Voucher"),
    GO_PAY("Gopay"),
    CASH("Cash");

    private final String value;

    DiscountType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
