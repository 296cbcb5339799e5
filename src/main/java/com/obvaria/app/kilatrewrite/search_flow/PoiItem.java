package com.obvaria.app.kilatrewrite.search_flow;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The private constructor keeps subclasses to those that use the marker overload.
 */
public abstract class PoiItem
{
    protected PoiItem() {}

    // Entry point for subclasses; the marker only tells this overload apart.
    public PoiItem(final DefaultConstructorMarker marker) {
        this();
    }
}
