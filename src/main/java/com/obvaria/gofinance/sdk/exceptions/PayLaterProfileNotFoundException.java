/*
 * A checked exception whose fixed message says the PayLater profile data is unavailable.
 */
package com.obvaria.gofinance.sdk.exceptions;

public final class PayLaterProfileNotFoundException extends Exception {
    public PayLaterProfileNotFoundException() {
        super("PayLater profile data is not available");
    }
}
