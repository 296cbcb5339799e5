/*
 * Int codes for route polylines: four preview routes by vehicle kind at 1 to 4 and the trip route
 * at 5.
 */
package com.google.android.libraries.ridesharing.consumer.model;

public @interface PolylineType {
  int TRIP_PREVIEW_AUTO_ROUTE = 1;
  int TRIP_PREVIEW_TAXI_ROUTE = 2;
  int TRIP_PREVIEW_TRUCK_ROUTE = 3;
  int TRIP_PREVIEW_TWO_WHEELER_ROUTE = 4;
  int TRIP_ROUTE = 5;
}
