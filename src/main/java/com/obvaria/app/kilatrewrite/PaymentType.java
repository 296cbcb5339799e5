/*
 * Lists the payment types, each tied to a fixed integer code read through getValue().
 */
package com.obvaria.app.kilatrewrite;

public enum PaymentType {
    GO_PAY(4),
    CASH(0);
    
    private final int value;

    private PaymentType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
