/*
 * Mutable builder for MarkerStyleOptions that keeps each value in a boxed field, so an unset
 * property stays null and can be detected. Setters store the value and return this for chaining.
 * autoBuild checks the required properties and then passes the values to a new a. The copying
 * constructor, reached through a.toBuilder, pre-fills every field from an existing options object.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Builder for {@link MarkerStyleOptions}.
 *
 */
final class b extends MarkerStyleOptions.Builder {
  private Float anchorU;
  private Float anchorV;
  /**
   * icon is not required: autoBuild passes it on even when it is null.
   */
  private BitmapDescriptor icon;
  private Boolean isVisible;
  private Float zIndex;
  private Boolean isFlat;
  b() {
  }
  private b(MarkerStyleOptions source) {
    this.anchorU = source.getAnchorU();
    this.anchorV = source.getAnchorV();
    this.icon = source.getIcon();
    this.isVisible = source.getIsVisible();
    this.zIndex = source.getZIndex();
    this.isFlat = source.getIsFlat();
  }
  @Override
  public final MarkerStyleOptions.Builder setAnchorU(float anchorU) {
    this.anchorU = anchorU;
    return this;
  }
  @Override
  public final MarkerStyleOptions.Builder setAnchorV(float anchorV) {
    this.anchorV = anchorV;
    return this;
  }
  @Override
  public final MarkerStyleOptions.Builder setIcon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }
  @Override
  public final MarkerStyleOptions.Builder setIsVisible(boolean isVisible) {
    this.isVisible = isVisible;
    return this;
  }
  @Override
  public final MarkerStyleOptions.Builder setZIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }
  @Override
  public final MarkerStyleOptions.Builder setIsFlat(boolean isFlat) {
    this.isFlat = isFlat;
    return this;
  }
  @Override
  final MarkerStyleOptions autoBuild() {
    // Collects every missing name before throwing, so one error lists all the gaps. For example,
    // with only anchorU set the message is "Missing required properties: anchorV isVisible ZIndex
    // isFlat".
    String missing = "";
    if (this.anchorU == null) {
      missing += " anchorU";
    }
    if (this.anchorV == null) {
      missing += " anchorV";
    }
    if (this.isVisible == null) {
      missing += " isVisible";
    }
    if (this.zIndex == null) {
      missing += " ZIndex";
    }
    if (this.isFlat == null) {
      missing += " isFlat";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing here cannot fail, because the checks above guarantee that every boxed field is
    // non-null.
    return new a(
        this.anchorU,
        this.anchorV,
        this.icon,
        this.isVisible,
        this.zIndex,
        this.isFlat,
        (byte) 0);
  }
  // Package-level access to the private copying constructor.
  b(MarkerStyleOptions source, byte tag) {
    this(source);
  }
}
