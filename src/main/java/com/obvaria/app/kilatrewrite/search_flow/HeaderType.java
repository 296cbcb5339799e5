/*
 * Kinds of list header: point-of-interest results or favorites.
 */
package com.obvaria.app.kilatrewrite.search_flow;

public enum HeaderType
{
    POI, 
    FAVORITE;
}
