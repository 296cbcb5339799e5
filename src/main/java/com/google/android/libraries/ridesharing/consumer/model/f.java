/*
 * Mutable builder for PolylineStyleOptions that keeps boxed or reference fields, so any property
 * not yet set stays null. Setters store the value and return this for chaining. The two cap
 * setters also refuse null. autoBuild requires all six properties and passes them to a new e. The
 * copying constructor, used by e.toBuilder, fills every field from an existing options object.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.Cap;

/**
 * Builder for {@link PolylineStyleOptions}.
 *
 */
final class f extends PolylineStyleOptions.Builder {
  private Integer color;
  private Integer width;
  private Boolean isVisible;
  private Boolean isGeodesic;
  /**
   * Both caps start as null in a builder made with the no-argument constructor, so autoBuild
   * reports them as missing until they are set.
   */
  private Cap startCap;
  private Cap endCap;
  f() {
  }
  private f(PolylineStyleOptions source) {
    this.color = source.getColor();
    this.width = source.getWidth();
    this.isVisible = source.getIsVisible();
    this.isGeodesic = source.getIsGeodesic();
    this.startCap = source.getStartCap();
    this.endCap = source.getEndCap();
  }
  @Override
  public final PolylineStyleOptions.Builder setColor(int color) {
    this.color = color;
    return this;
  }
  @Override
  public final PolylineStyleOptions.Builder setWidth(int width) {
    this.width = width;
    return this;
  }
  @Override
  public final PolylineStyleOptions.Builder setIsVisible(boolean isVisible) {
    this.isVisible = isVisible;
    return this;
  }
  @Override
  public final PolylineStyleOptions.Builder setIsGeodesic(boolean isGeodesic) {
    this.isGeodesic = isGeodesic;
    return this;
  }
  @Override
  public final PolylineStyleOptions.Builder setStartCap(Cap startCap) {
    // Failing here reports the null at the call that passed it, rather than later in build.
    if (startCap == null) {
      throw new NullPointerException("Null startCap");
    }
    this.startCap = startCap;
    return this;
  }
  @Override
  public final PolylineStyleOptions.Builder setEndCap(Cap endCap) {
    if (endCap == null) {
      throw new NullPointerException("Null endCap");
    }
    this.endCap = endCap;
    return this;
  }
  @Override
  final PolylineStyleOptions autoBuild() {
    // Lists every unset property in one message. For example, with only color and width set it
    // throws "Missing required properties: isVisible isGeodesic startCap endCap".
    String missing = "";
    if (this.color == null) {
      missing += " color";
    }
    if (this.width == null) {
      missing += " width";
    }
    if (this.isVisible == null) {
      missing += " isVisible";
    }
    if (this.isGeodesic == null) {
      missing += " isGeodesic";
    }
    if (this.startCap == null) {
      missing += " startCap";
    }
    if (this.endCap == null) {
      missing += " endCap";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing color, width and the flags is safe, because each was checked above.
    return new e(
        this.color,
        this.width,
        this.isVisible,
        this.isGeodesic,
        this.startCap,
        this.endCap,
        (byte) 0);
  }
  // Package-level access to the private copying constructor.
  f(PolylineStyleOptions source, byte tag) {
    this(source);
  }
}
