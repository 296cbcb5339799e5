/*
 * Immutable value holder for MarkerStyleOptions, with six final fields set once by the constructor
 * and returned unchanged by the getters. Instances come from b.autoBuild through the
 * package-visible constructor. toBuilder goes back to a b that is pre-filled with these values, so
 * a variant can be edited and rebuilt without touching this instance. equals and hashCode cover
 * every field, so two instances with the same values act as the same key in a hash map.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Values for each of {@link MarkerStyleOptions}'s getter methods, made
 * into a concrete class.
 *
 */
final class a extends MarkerStyleOptions {
  private final float anchorU;
  private final float anchorV;
  /**
   * Only icon may be null: b never checks it. equals, hashCode and toString each handle a null
   * icon.
   */
  private final BitmapDescriptor icon;
  private final boolean isVisible;
  private final float zIndex;
  private final boolean isFlat;

  private a(
      float anchorU,
      float anchorV,
      BitmapDescriptor icon,
      boolean isVisible,
      float zIndex,
      boolean isFlat) {
    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.icon = icon;
    this.isVisible = isVisible;
    this.zIndex = zIndex;
    this.isFlat = isFlat;
  }

  @Override
  public final float getAnchorU() {
    return anchorU;
  }

  @Override
  public final float getAnchorV() {
    return anchorV;
  }

  @Override
  public final BitmapDescriptor getIcon() {
    return icon;
  }

  @Override
  public final boolean getIsVisible() {
    return isVisible;
  }

  @Override
  public final float getZIndex() {
    return zIndex;
  }

  @Override
  public final boolean getIsFlat() {
    return isFlat;
  }

  @Override
  public final String toString() {
    return "MarkerStyleOptions{"
         + "anchorU=" + anchorU + ", "
         + "anchorV=" + anchorV + ", "
         + "icon=" + icon + ", "
         + "isVisible=" + isVisible + ", "
         + "ZIndex=" + zIndex + ", "
         + "isFlat=" + isFlat
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MarkerStyleOptions and reads the other side through its getters, so an instance
    // of another class with equal values also compares equal.
    if (o instanceof MarkerStyleOptions) {
      MarkerStyleOptions that = (MarkerStyleOptions) o;
      // Floats are compared by their raw bits. As a result, NaN equals NaN and 0.0f differs from
      // -0.0f, which keeps equals consistent with hashCode.
      return (Float.floatToIntBits(this.anchorU) == Float.floatToIntBits(that.getAnchorU()))
           && (Float.floatToIntBits(this.anchorV) == Float.floatToIntBits(that.getAnchorV()))
           && ((this.icon == null) ? (that.getIcon() == null) : this.icon.equals(that.getIcon()))
           && (this.isVisible == that.getIsVisible())
           && (Float.floatToIntBits(this.zIndex) == Float.floatToIntBits(that.getZIndex()))
           && (this.isFlat == that.getIsFlat());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order as equals: multiply by 1000003, then XOR in the field's
    // hash. Booleans contribute 1231 for true and 1237 for false, matching Boolean.hashCode. Int
    // overflow wraps silently, which does not matter for a hash.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.anchorU);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.anchorV);
    h *= 1000003;
    h ^= (this.icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= this.isVisible ? 1231 : 1237;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.zIndex);
    h *= 1000003;
    h ^= this.isFlat ? 1231 : 1237;
    return h;
  }

  @Override
  public final MarkerStyleOptions.Builder toBuilder() {
    return new b(this, (byte) 0);
  }

  // Package-level access to the private constructor.
  a(float anchorU, float anchorV, BitmapDescriptor icon, boolean isVisible, float zIndex,
      boolean isFlat, byte tag) {
    // The trailing byte only tells this overload apart from the private constructor and is
    // discarded.
    this(anchorU, anchorV, icon, isVisible, zIndex, isFlat);
  }
}
