/*
 * Contract for tracking one active trip by name, attaching ConsumerTripCallback instances to it
 * with or without a lifecycle owner, checking whether a callback is attached, and setting search
 * options for the active trip.
 */
package com.google.android.libraries.ridesharing.consumer.managers;

import android.arch.lifecycle.LifecycleOwner;

import com.google.android.libraries.ridesharing.consumer.model.TripSearchOptions;

public interface ConsumerTripManager {
  void setActiveTrip(String tripName);

  String getActiveTrip();

  void registerActiveTripCallback(LifecycleOwner lifecycleOwner, boolean flag,
      ConsumerTripCallback callback);

  void registerActiveTripCallbackWithoutLifecycleOwner(ConsumerTripCallback callback);

  void unregisterActiveTripCallback(ConsumerTripCallback callback);

  boolean isCallbackRegistered(ConsumerTripCallback callback);

  void setActiveTripOptions(TripSearchOptions tripSearchOptions);
}
