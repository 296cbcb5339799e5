/*
 * Collects a route kind, a path and optional style options, either set directly or copied from an
 * existing RouteStyles, and builds the immutable route value after checking the required fields.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;

import unnamed.ImmutableList;
import unnamed.RouteStyles;
import unnamed.RouteStyles.RouteType;

public final class PolylineKindBuilder {
  public PolylineStyleOptions polylineStyleOptions;
  RouteType polylineKind;
  ImmutableList<LatLng> latLngs;

  PolylineKindBuilder() {
  }

  // Entry point for callers outside this class; the argument is ignored.
  public PolylineKindBuilder(byte unused) {
    this();
  }

  /**
   * Copies every field, so a caller can change one field and rebuild with the rest unchanged.
   */
  private PolylineKindBuilder(RouteStyles styles) {
    this();
    this.polylineKind = styles.getRouteType();
    this.latLngs = styles.getPath();
    this.polylineStyleOptions = styles.getPolylineStyleOptions();
  }

  PolylineKindBuilder(RouteStyles styles, byte unused) {
    this(styles);
  }

  public final RouteStyles build() {
    String missing = "";
    // As in the marker builder, every missing name is listed; with only polylineKind null, the
    // message is "Missing required properties: polylineKind".
    if (this.polylineKind == null) {
      missing = String.valueOf(missing).concat(" polylineKind");
    }

    if (this.latLngs == null) {
      missing = String.valueOf(missing).concat(" latLngs");
    }

    if (!missing.isEmpty()) {

      missing = String.valueOf(missing);
      throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    } else {
      // polylineStyleOptions is optional and may be null here.
      return new PolylineMetadata(this.polylineKind, this.latLngs, this.polylineStyleOptions, (byte)0);
    }
  }
}
