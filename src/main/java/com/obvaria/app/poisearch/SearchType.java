/*
 * Names two search modes: autocomplete and full-text.
 */
package com.obvaria.app.poisearch;

public enum SearchType {
    AUTOCOMPLETE,
    FULL_TEXT
}
