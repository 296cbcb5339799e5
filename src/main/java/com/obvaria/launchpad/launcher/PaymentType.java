/*
 * The four payment methods OrderSummaryData.paymentType can hold; that field may also be null.
 */
package com.obvaria.launchpad.launcher;

public enum PaymentType {
    GO_PAY,
    GO_PAY_TOKEN,
    CASH,
    PAY_LATER
}
