package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.libraries.ridesharing.consumer.model.MarkerStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.MarkerType;
import com.google.android.libraries.ridesharing.consumer.model.PolylineStyleOptions;
import com.google.android.libraries.ridesharing.consumer.model.PolylineType;

/**
 * This interface represents styling details for markers and polylines.
 */
public interface ConsumerMapStyle {

  /** Returns style options for the specified marker type. */
  MarkerStyleOptions getMarkerStyleOptions(@MarkerType int markerType);

  /** Returns style options for the specified polyline type. */
  PolylineStyleOptions getPolylineStyleOptions(@PolylineType int polylineType);

  /** Sets style options for a specific marker type. */
  void setMarkerStyleOptions(@MarkerType int markerType, MarkerStyleOptions markerStyleOptions);

  /** Sets style options for a specific polyline type. */
  void setPolylineStyleOptions(@PolylineType int polylineType, PolylineStyleOptions polylineStyleOptions);
}
