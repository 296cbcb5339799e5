/*
 * Mutable builder for marker styles. Its fields are set directly or copied from an existing
 * MarkerStyles, and build checks the required ones before creating the immutable value.
 */
package app.core;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import unnamed.MarkerStyles;
import unnamed.MarkerStyles.MarkerType;

public final class MarkerStyleBuilder {
  MarkerType markerKind;
  public Float rotation;
  TerminalLocation terminalLocation;
  public MarkerStyleOptions markerStyleOptions;

  MarkerStyleBuilder() {
  }

  // Entry point for callers outside this class; the argument is ignored.
  public MarkerStyleBuilder(byte unused) {
    this();
  }

  private MarkerStyleBuilder(MarkerStyles styles) {
    this();
    this.markerKind = styles.getPointType();
    this.rotation = styles.getStrokeWidth();
    this.terminalLocation = styles.getTerminalLocation();
    this.markerStyleOptions = styles.getMarkerStyleOptions();
  }

  MarkerStyleBuilder(MarkerStyles styles, byte unused) {
    this(styles);
  }

  public final MarkerStyles build() {
    String missing = "";
    // Missing names are collected so that one exception lists them all; with markerKind and
    // rotation both null, the message is "Missing required properties: markerKind rotation".
    if (this.markerKind == null) {
      missing = String.valueOf(missing).concat(" markerKind");
    }

    if (this.rotation == null) {
      missing = String.valueOf(missing).concat(" rotation");
    }

    if (!missing.isEmpty()) {

      missing = String.valueOf(missing);
      throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing) : new String("Missing required properties:"));
    } else {
      // terminalLocation and markerStyleOptions are optional and may be null here.
      return new MarkerMetadata2(this.markerKind, this.rotation, this.terminalLocation, this.markerStyleOptions, (byte)0);
    }
  }
}
