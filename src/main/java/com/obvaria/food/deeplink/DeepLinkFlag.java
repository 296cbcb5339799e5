/*
 * Destination markers; the handlers here store CUISINE_LIST and RATING under "destination".
 */
package com.obvaria.food.deeplink;

import java.io.Serializable;

public enum DeepLinkFlag implements Serializable {
    DEFAULT,
    INVALIDATED,
    SHOW_SKU,
    SHOW_DETAILS,
    ADD_TO_CART,
    CUISINE_LIST,
    RATING
}
