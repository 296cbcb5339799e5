/*
 * Presents an internal MarkerStyles marker through the public MarkerMetadata API. The marker type
 * comes from a reverse lookup in pointTypesByCode, and the location is the marker's terminal
 * location.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.MarkerMetadata;

import unnamed.MarkerStyles;

final class MarkerInfo extends MarkerMetadata {
  private final MarkerStyles marker;

  MarkerInfo(MarkerStyles marker) {
    this.marker = marker;
  }

  /**
   * inverse() flips the code-to-type map, so a point type registered under code c gives back c.
   */
  @Override
  public final int getMarkerType() {
    // Maps the internal point type back to its public marker type code.
    return MarkerStyles.pointTypesByCode.inverse().get(marker.getPointType());
  }

  @Override
  public final Location getLocation() {
    return marker.getTerminalLocation();
  }
}
