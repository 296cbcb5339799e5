package app.core;

/**
 * Records that the camera screen has fixed its display orientation (the preview is turned 90
 * degrees for a portrait screen).
 */
final class OrientationHelper {
    static volatile boolean orientationLocked;

    private OrientationHelper() {
    }

    static void lockOrientation() {
        orientationLocked = true;
    }
}
