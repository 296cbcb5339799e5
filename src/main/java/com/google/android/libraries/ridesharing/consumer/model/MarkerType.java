/*
 * Int codes for marker kinds: four vehicle kinds at 1 to 4, then pickup, dropoff, preview and trip
 * points and the trip vehicle at 5 to 13.
 */
package com.google.android.libraries.ridesharing.consumer.model;

public @interface MarkerType {
  int VEHICLE_AUTO = 1;
  int VEHICLE_TAXI = 2;
  int VEHICLE_TRUCK = 3;
  int VEHICLE_TWO_WHEELER = 4;
  int SELECTED_PICKUP_POINT = 5;
  int DROPOFF_POINT = 6;
  int TRIP_PREVIEW_PICKUP_POINT = 7;
  int TRIP_PREVIEW_DROPOFF_POINT = 8;
  int TRIP_VEHICLE = 9;
  int SUGGESTED_PICKUP_POINT = 10;
  int HIGHLIGHTED_PICKUP_POINT = 11;
  int TRIP_PICKUP_POINT = 12;
  int TRIP_DROPOFF_POINT = 13;
}
