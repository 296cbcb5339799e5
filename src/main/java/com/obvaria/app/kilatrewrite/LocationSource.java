/*
 * Lists five location sources, each holding a fixed label string that getValue returns; for
 * example, PIN gives "Pin" and AUTO_FILL gives "Auto Fill".
 */
package com.obvaria.app.kilatrewrite;

public enum LocationSource {
    CURRENT("Current Location"),
    PAST_USED("Past Used Location"),
    SEARCH("Search"),
    PIN("Pin"),
    AUTO_FILL("Auto Fill");
    
    private final String value;

    private LocationSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
