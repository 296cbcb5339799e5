/*
 * Four kinds of list row; each constant's ordinal follows declaration order.
 */
package com.obvaria.app.kilatrewrite.search_and_history_card.adapter;

public enum ItemType {
    SELECT_VIA_MAP_ITEM,
    HEADER_ITEM,
    FAVORITE_ITEM,
    HISTORY_ITEM
}
