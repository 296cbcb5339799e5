/*
 * Immutable holder for a TerminalLocation: a LatLng and four strings, set once by the
 * package-visible constructor and returned unchanged by the getters. The constructor does no
 * validation, so any field may be null. Unlike the other holders in this package, this class
 * defines no equals, hashCode, toString or toBuilder of its own.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** Values for each of {@link TerminalLocation}'s getter methods, made into a concrete class. */
final class g extends TerminalLocation {
  private final LatLng latLng;
  private final String terminalPointId;
  private final String accessPointId;
  private final String description;
  private final String label;

  private g(
      LatLng latLng,
      String terminalPointId,
      String accessPointId,
      String description,
      String label) {
    this.latLng = latLng;
    this.terminalPointId = terminalPointId;
    this.accessPointId = accessPointId;
    this.description = description;
    this.label = label;
  }

  @Override
  public final LatLng getLatLng() {
    return latLng;
  }

  @Override
  public final String getTerminalPointId() {
    return terminalPointId;
  }

  @Override
  public final String getAccessPointId() {
    return accessPointId;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final String getLabel() {
    return label;
  }

  // Package-level access to the private constructor.
  g(LatLng latLng, String terminalPointId, String accessPointId, String description, String label,
      byte tag) {
    // The byte parameter only distinguishes this overload from the private constructor and is not
    // kept.
    this(latLng, terminalPointId, accessPointId, description, label);
  }
}
