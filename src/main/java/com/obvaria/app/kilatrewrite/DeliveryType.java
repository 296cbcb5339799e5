/*
 * Lists two delivery types, each with a fixed label that getValue returns; for example, SAMEDAY
 * gives "SameDay".
 */
package com.obvaria.app.kilatrewrite;

public enum DeliveryType {
    INSTANT("Instant"),
    SAMEDAY("SameDay");
    
    private final String value;

    private DeliveryType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
