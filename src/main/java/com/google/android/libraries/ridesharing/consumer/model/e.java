/*
 * Immutable value holder for PolylineStyleOptions: a color, a width, visibility and geodesic
 * flags, and start and end caps, all fixed at construction. Instances come from f.autoBuild, and
 * toBuilder hands back an f pre-filled with these values so a variant can be built. equals and
 * hashCode compare all six fields by value.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.Cap;

/**
 * Values for each of {@link PolylineStyleOptions}'s getter methods, made
 * into a concrete class.
 *
 */
final class e extends PolylineStyleOptions {
  private final int color;
  private final int width;
  private final boolean isVisible;
  private final boolean isGeodesic;
  /**
   * In instances built by f, both caps are non-null, because f rejects null in its setters and
   * again in autoBuild. equals and hashCode therefore call methods on them without null checks.
   */
  private final Cap startCap;
  private final Cap endCap;

  private e(
      int color,
      int width,
      boolean isVisible,
      boolean isGeodesic,
      Cap startCap,
      Cap endCap) {
    this.color = color;
    this.width = width;
    this.isVisible = isVisible;
    this.isGeodesic = isGeodesic;
    this.startCap = startCap;
    this.endCap = endCap;
  }

  @Override
  public final int getColor() {
    return color;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final boolean getIsVisible() {
    return isVisible;
  }

  @Override
  public final boolean getIsGeodesic() {
    return isGeodesic;
  }

  @Override
  public final Cap getStartCap() {
    return startCap;
  }

  @Override
  public final Cap getEndCap() {
    return endCap;
  }

  @Override
  public final String toString() {
    return "PolylineStyleOptions{"
         + "color=" + color + ", "
         + "width=" + width + ", "
         + "isVisible=" + isVisible + ", "
         + "isGeodesic=" + isGeodesic + ", "
         + "startCap=" + startCap + ", "
         + "endCap=" + endCap
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PolylineStyleOptions with equal values matches. Caps are compared with Cap.equals, not
    // by identity.
    if (o instanceof PolylineStyleOptions) {
      PolylineStyleOptions that = (PolylineStyleOptions) o;
      return (this.color == that.getColor())
           && (this.width == that.getWidth())
           && (this.isVisible == that.getIsVisible())
           && (this.isGeodesic == that.getIsGeodesic())
           && (this.startCap.equals(that.getStartCap()))
           && (this.endCap.equals(that.getEndCap()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mix, in the same field order as equals. Color and
    // width enter as raw ints, and flags enter as 1231 or 1237.
    int h = 1;
    h *= 1000003;
    h ^= this.color;
    h *= 1000003;
    h ^= this.width;
    h *= 1000003;
    h ^= this.isVisible ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isGeodesic ? 1231 : 1237;
    h *= 1000003;
    h ^= this.startCap.hashCode();
    h *= 1000003;
    h ^= this.endCap.hashCode();
    return h;
  }

  @Override
  public final PolylineStyleOptions.Builder toBuilder() {
    return new f(this, (byte) 0);
  }

  // Package-level access to the private constructor.
  e(int color, int width, boolean isVisible, boolean isGeodesic, Cap startCap, Cap endCap,
      byte tag) {
    // The byte parameter only selects this overload over the private constructor and is dropped.
    this(color, width, isVisible, isGeodesic, startCap, endCap);
  }
}
