package com.obvaria.food.store;

/**
 * Names where a point-of-interest selection happened. Each constant carries a label, which
 * getValue returns.
 */
public enum PoiSelectionSource {
    HOME_SCREEN("Go-Food Homepage"), BOOKING_SCREEN("Checkout");

    private final String value;

    PoiSelectionSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
