/*
 * Separates pickup from destination searches; only PICKUP shows history notes.
 */
package com.obvaria.app.poisearch.search_and_history_view;

public enum PoiType {
    PICKUP,
    DESTINATION
}
