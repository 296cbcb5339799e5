/*
 * Six location sources, each mapped to a fixed display label that getValue returns unchanged.
 */
package com.obvaria.app.ride.analytics;

public enum LocationSource {
    CURRENT("Current Location"), PAST_USED("Past Used Location"), SEARCH("Search"), PIN("Pin"), AUTO_FILL("Auto Fill"), NEARBY("Nearby");

    private final String value;

    LocationSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
