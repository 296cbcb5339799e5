/*
 * Holds one private float constant, 2.0, named as a stroke width.
 */
package com.obvaria.asphalt.badge;

public final class NotificationBadgeKt {
    private static final float STROKE_WIDTH = 2.0f;
}
