/*
 * Holds SCROLL_UP, a private constant with the value -1.
 */
package com.obvaria.app.kilatrewrite.search_flow;

public final class SearchCardKt
{
    private static final int SCROLL_UP = -1;
}
