/*
 * Five sources, each paired with a fixed label from getValue; for example, PAST_USED gives "Past
 * Used Location" and FAVORITE gives "Favourite".
 */
package com.obvaria.app.kilatrewrite.analytics;

public enum LocationSource {
    CURRENT("Current Location"),
    PAST_USED("Past Used Location"),
    SEARCH("Search"),
    PIN("Pin"),
    FAVORITE("Favourite");

    private final String value;

    public final String getValue() {
        return this.value;
    }

    private LocationSource(String str) {
        this.value = str;
    }
}
