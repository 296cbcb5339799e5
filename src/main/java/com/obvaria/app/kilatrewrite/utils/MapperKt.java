/*
 * Map constants shared by the screens: initial and regular camera zoom, top padding, marker fade
 * duration, and tags for pickup and destination markers.
 */
package com.obvaria.app.kilatrewrite.utils;

public final class MapperKt {
    public static final float INITIAL_MAP_ZOOM_LEVEL = 10.0f;
    public static final int MAP_PADDING_TOP = 32;
    public static final float REGULAR_ZOOM = 16.0f;
    public static final long MARKER_FADE_ANIMATION_DURATION = 250;
    public static final String PICKUP_MARKER_TAG = "PICKUP";
    public static final String DESTINATION_MARKER_TAG = "DESTINATION";
}
