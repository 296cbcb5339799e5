/*
 * Describes route polyline appearance through abstract getters and a builder. builder() presets
 * all six fields, visibility, color, width, geodesic flag and both caps, so build can return
 * options without any setter call. build adds nothing to autoBuild, and toBuilder returns a
 * builder for edited copies.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.RoundCap;

public abstract class PolylineStyleOptions {
  public static final boolean DEFAULT_VISIBLE = true;
  /**
   * ARGB value for opaque black.
   */
  public static final int DEFAULT_COLOR = 0xFF000000;
  /**
   * Width in screen pixels, as the Maps polyline width is measured.
   */
  public static final int DEFAULT_WIDTH = 10;
  public static final boolean DEFAULT_GEODESIC = false;
  /**
   * One RoundCap instance is shared by both ends and by every builder.
   */
  public static final Cap DEFAULT_CAP = new RoundCap();

  public abstract boolean getIsVisible();

  public abstract int getColor();

  public abstract int getWidth();

  public abstract boolean getIsGeodesic();

  public abstract Cap getStartCap();

  public abstract Cap getEndCap();

  public abstract PolylineStyleOptions.Builder toBuilder();

  public static PolylineStyleOptions.Builder builder() {
    // Visibility and geodesic use literals equal to DEFAULT_VISIBLE and DEFAULT_GEODESIC; change
    // both together.
    return (new f())
        .setIsVisible(true)
        .setColor(DEFAULT_COLOR )
        .setWidth(DEFAULT_WIDTH)
        .setIsGeodesic(false)
        .setStartCap(DEFAULT_CAP)
        .setEndCap(DEFAULT_CAP)
        ;
  }

  public abstract static class Builder {
    public Builder() {
    }

    public abstract PolylineStyleOptions.Builder setIsVisible(boolean isVisible);

    public abstract PolylineStyleOptions.Builder setColor(int color);

    public abstract PolylineStyleOptions.Builder setWidth(int width);

    public abstract PolylineStyleOptions.Builder setIsGeodesic(boolean isGeodesic);

    public abstract PolylineStyleOptions.Builder setStartCap(Cap startCap);

    public abstract PolylineStyleOptions.Builder setEndCap(Cap endCap);

    abstract PolylineStyleOptions autoBuild();

    public PolylineStyleOptions build() {
      return autoBuild();
    }
  }
}
