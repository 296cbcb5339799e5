/*
 * Resolves public integer marker and polyline type codes to internal style keys, then reads or
 * writes the style options for those keys. Each read first asks the shared style source for a
 * value and falls back to the immutable defaults given at construction. Each write goes only to
 * the style source, so a value set there takes the place of the default on later reads. A code
 * with no key in the code map is logged; getters then return null and setters do nothing.
 */
package com.google.android.libraries.ridesharing.consumer.view;

import android.util.Log;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.MarkerType;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.PolylineType;

import unnamed.MarkerStyles;
import unnamed.RideMapViewModel;
import unnamed.RouteStyles;
import com.google.common.collect.ImmutableMap;

final class ConsumerMapStyleImpl implements ConsumerMapStyle {
  /**
   * Shared, mutable store of style choices. Setters write here, and getters check it before the
   * defaults.
   */
  private final RideMapViewModel styleSource;
  /**
   * Default marker styles. They are read only when the style source has nothing for a key, and
   * this class never changes them.
   */
  private final ImmutableMap<MarkerStyles.MarkerType, MarkerStyleOptions> markerStyles;
  /**
   * Default polyline styles, used the same way as the marker defaults.
   */
  private final ImmutableMap<RouteStyles.RouteType, PolylineStyleOptions> polylineStyles;

  ConsumerMapStyleImpl(RideMapViewModel styleSource,
      ImmutableMap<MarkerStyles.MarkerType, MarkerStyleOptions> markerStyles,
      ImmutableMap<RouteStyles.RouteType, PolylineStyleOptions> polylineStyles) {
    this.styleSource = styleSource;
    this.markerStyles = markerStyles;
    this.polylineStyles = polylineStyles;
  }

  @Override
  public final MarkerStyleOptions getMarkerStyleOptions(@MarkerType int markerType) {
    // A code that pointTypesByCode does not contain gives null here, which is the only case
    // treated as invalid.
    MarkerStyles.MarkerType key = MarkerStyles.pointTypesByCode.get(markerType);
    if (key == null) {
      Log.e("ConsumerMapStyle", new StringBuilder(31).append("Invalid MarkerType: ").append(markerType).toString());
      return null;
    } else {
      // The style source wins over the defaults. For example, after setMarkerStyleOptions with the
      // same code, this returns that value and not the one in markerStyles.
      MarkerStyleOptions styleOptions = styleSource.getMarkerStyle(key);
      if (styleOptions != null) {
        return styleOptions;
      }
      // This can still be null when the defaults map has no entry for a known key.
      return markerStyles.get(key);
    }
  }

  @Override
  public final void setMarkerStyleOptions(
      @MarkerType int markerType, MarkerStyleOptions styleOptions) {
    MarkerStyles.MarkerType key = MarkerStyles.pointTypesByCode.get(markerType);
    if (key == null) {
      Log.e("ConsumerMapStyle",
          new StringBuilder(31).append("Invalid MarkerType: ").append(markerType).toString());
    } else {
      // Only the style source is updated, so the default for this key stays in place as the
      // fallback for later reads.
      styleSource.setMarkerStyle(key, styleOptions);
    }
  }

  @Override
  public final PolylineStyleOptions getPolylineStyleOptions(@PolylineType int polylineType) {
    // Route keys come from routeTypesByCode, and polyline codes follow the same valid and invalid
    // rules as marker codes.
    RouteStyles.RouteType key = RouteStyles.routeTypesByCode.get(polylineType);
    if (key == null) {
      Log.e("ConsumerMapStyle", new StringBuilder(33).append("Invalid PolylineType: ").append(polylineType).toString());
      return null;
    } else {
      // Same order as for markers: a non-null value from the style source is returned before the
      // polyline default is looked at.
      PolylineStyleOptions styleOptions = styleSource.getPolylineStyle(key);
      if (styleOptions != null) {
        return styleOptions;
      }
      return polylineStyles.get(key);
    }
  }

  @Override
  public final void setPolylineStyleOptions(
      @PolylineType int polylineType, PolylineStyleOptions styleOptions) {
    RouteStyles.RouteType key = RouteStyles.routeTypesByCode.get(polylineType);
    if (key == null) {
      Log.e("ConsumerMapStyle",
          new StringBuilder(33).append("Invalid PolylineType: ").append(polylineType).toString());
    } else {
      // Only the style source is updated; polylineStyles keeps its default for this key.
      styleSource.setPolylineStyle(key, styleOptions);
    }
  }
}
