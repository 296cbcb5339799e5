/*
 * Holds a shared string key for the favorite type.
 */
package com.obvaria.app.kilatrewrite.search_flow;

public final class PoiModelsKt
{
    public static final String FAVORITE_TYPE_KEY = "FAVORITE";
}
