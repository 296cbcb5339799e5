/*
 * Describes marker appearance through abstract getters and a builder. builder() presets
 * visibility, both anchors, z-index and flatness to values equal to the DEFAULT_ constants and
 * leaves the icon unset. toBuilder returns a builder for edited copies, and build adds no checks
 * to autoBuild.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.BitmapDescriptor;

public abstract class MarkerStyleOptions {
  /**
   * Anchors are fractions of the icon size, so 0.5 and 0.5 center the icon on the marker position.
   */
  public static final float DEFAULT_ANCHOR_U = 0.5F;
  public static final float DEFAULT_ANCHOR_V = 0.5F;
  public static final boolean DEFAULT_FLAT = false;
  public static final float DEFAULT_Z_INDEX = 0.0F;
  public static final boolean DEFAULT_VISIBLE = true;

  public abstract boolean getIsVisible();

  public abstract float getAnchorU();

  public abstract float getAnchorV();

  public abstract boolean getIsFlat();

  public abstract float getZIndex();

  public abstract BitmapDescriptor getIcon();

  public abstract MarkerStyleOptions.Builder toBuilder();

  public static MarkerStyleOptions.Builder builder() {
    // These literals repeat the DEFAULT_ constant values; change both together.
    return (new b())
        .setIsVisible(true)
        .setAnchorU(0.5F)
        .setAnchorV(0.5F)
        .setZIndex(0.0F)
        .setIsFlat(false)
        ;
  }

  public abstract static class Builder {
    public Builder() {
    }

    public abstract MarkerStyleOptions.Builder setIsVisible(boolean isVisible);

    public abstract MarkerStyleOptions.Builder setAnchorU(float anchorU);

    public abstract MarkerStyleOptions.Builder setAnchorV(float anchorV);

    public abstract MarkerStyleOptions.Builder setIsFlat(boolean isFlat);

    public abstract MarkerStyleOptions.Builder setZIndex(float zIndex);

    public abstract MarkerStyleOptions.Builder setIcon(BitmapDescriptor icon);

    abstract MarkerStyleOptions autoBuild();

    /**
     * No validation runs here; whatever autoBuild returns is returned unchanged.
     */
    public MarkerStyleOptions build() {
      return autoBuild();
    }
  }
}
