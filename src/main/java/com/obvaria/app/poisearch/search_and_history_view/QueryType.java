/*
 * Chooses which adapter list, search results or history, is displayed.
 */
package com.obvaria.app.poisearch.search_and_history_view;

public enum QueryType {
    SEARCH,
    HISTORY
}
