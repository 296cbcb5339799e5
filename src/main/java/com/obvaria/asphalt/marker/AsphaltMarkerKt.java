/*
 * Holds shared marker constants for animation duration and stem height scaling.
 */
package com.obvaria.asphalt.marker;

public final class AsphaltMarkerKt {
  public static final long ANIMATION_DURATION = 200L;
  public static final double VERTICAL_STEM_HEIGHT_MINIMIZATION_FACTOR = 0.5;
}
