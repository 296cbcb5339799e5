package com.obvaria.foodcomponent.rating;

/**
 * Holds the start and distance of one vertical gesture; deltaY is positive when the finger moves
 * down.
 */
final class YAxisMotionTracker {

    float deltaY;
    // -1 until the first move of a gesture records the start position
    float startY = -1.0f;

    public YAxisMotionTracker() {
    }

    public enum MotionDirection {
        UP,
        DOWN
    }
}
