/*
 * Enumerates five location selection sources, each holding a fixed display label that getSource
 * returns.
 */
package com.obvaria.food.workflows;

public enum PoiTypeSelection {
    AutoSuggest("Auto Suggestions"),
    CurrentLocation("Current Location"),
    History("Past Used Location"),
    Search("Search"),
    Pin("Pin");

    private final String source;
    private PoiTypeSelection(String source) {
        this.source = source;
    }

    public final String getSource() {
        return source;
    }
}
