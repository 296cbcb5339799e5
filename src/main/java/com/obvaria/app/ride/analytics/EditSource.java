/*
 * Two edit sources, each carrying a fixed label string that getValue returns.
 */
package com.obvaria.app.ride.analytics;

public enum EditSource {
    MARKER("Marker"), BUTTON("Edit button");

    private final String value;

    EditSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
