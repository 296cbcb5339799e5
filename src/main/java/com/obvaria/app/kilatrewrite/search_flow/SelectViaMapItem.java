/*
 * One shared PoiItem, built with null and reachable only through INSTANCE.
 */
package com.obvaria.app.kilatrewrite.search_flow;

public final class SelectViaMapItem extends PoiItem {
    public static final SelectViaMapItem INSTANCE = new SelectViaMapItem();

    private SelectViaMapItem() {
        super(null);
    }

}
