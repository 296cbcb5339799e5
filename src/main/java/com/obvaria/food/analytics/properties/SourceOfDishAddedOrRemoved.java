/*
 * Labels where a dish was added or removed. The first three constants copy their labels from
 * SourceOfDiscovery, and the rest define their own text.
 */
package com.obvaria.food.analytics.properties;

import kotlin.jvm.internal.Intrinsics;

public enum SourceOfDishAddedOrRemoved {
    RESTAURANT_PAGE(SourceOfDiscovery.RESTAURANT_PAGE.getValue()),
    DISH_LIST(SourceOfDiscovery.DISH_LIST.getValue()),
    DEEP_LINK(SourceOfDiscovery.DEEP_LINK.getValue()),
    SKU_SEARCH_RESULT("SKU Search Result"),
    ADD_OTHER_ITEM("Add Other Item"),
    SKU_DETAILS("SKU Details"),
    ITEM_REVIEW("Item Review"),
    CROSS_SELL_CAROUSEL("Cross-sell Carousel");


    private final String value;

    SourceOfDishAddedOrRemoved(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Compares by label, not by identity; only ITEM_REVIEW has that label, so only it returns
     * true.
     */
    public final boolean isFromCheckOutPage() {
        return Intrinsics.areEqual(this.value, ITEM_REVIEW.value);
    }
}
