/*
 * Four payment choices, each paired with a fixed label string that getValue returns.
 */
package com.obvaria.app.ride.analytics;

public enum SelectedPayment {
    GO_PAY("Go-Pay"), GO_PAY_WIDGET("Go-Pay-Widget"), CASH("Cash"), FREE("Free");

    private final String value;

    SelectedPayment(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
