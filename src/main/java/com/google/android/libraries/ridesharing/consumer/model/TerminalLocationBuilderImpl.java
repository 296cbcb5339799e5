/*
 * Collects the fields of a terminal location through chained setters, each returning this, and
 * validates them once in autoBuild. Only latLng is required; the two point IDs, the description
 * and the label may stay null and are passed on as they are.
 */
package com.google.android.libraries.ridesharing.consumer.model;

import com.google.android.gms.maps.model.LatLng;

final class TerminalLocationBuilderImpl extends TerminalLocation.Builder {
  private LatLng latLng;
  private String terminalPointId;
  private String accessPointId;
  private String description;
  private String label;
  TerminalLocationBuilderImpl() { }
  @Override
  public final TerminalLocation.Builder setLatLng(LatLng latLng) {
    // Null is rejected here, so autoBuild's latLng check can only fail when setLatLng was never
    // called.
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    return this;
  }
  @Override
  public final TerminalLocation.Builder setTerminalPointId(String terminalPointId) {
    this.terminalPointId = terminalPointId;
    return this;
  }
  @Override
  public final TerminalLocation.Builder setAccessPointId(String accessPointId) {
    this.accessPointId = accessPointId;
    return this;
  }
  @Override
  public final TerminalLocation.Builder setDescription(String description) {
    this.description = description;
    return this;
  }
  @Override
  public final TerminalLocation.Builder setLabel(String label) {
    this.label = label;
    return this;
  }
  @Override
  final TerminalLocation autoBuild() {
    // Each unset required property is appended with a leading space, so a builder without latLng
    // fails with "Missing required properties: latLng".
    String missing = "";
    if (this.latLng == null) {
      missing += " latLng";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(missing));
    }
    return new g(this.latLng, this.terminalPointId, this.accessPointId, this.description, this.label, (byte) 0);
  }
}
