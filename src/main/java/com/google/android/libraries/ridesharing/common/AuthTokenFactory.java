/*
 * Supplies token strings for the vehicle, terminal point and trip services; trip tokens are
 * requested per trip name, and ConsumerService passes this factory to its channel manager.
 */
package com.google.android.libraries.ridesharing.common;

public interface AuthTokenFactory {
  String getVehicleServiceToken();

  String getTerminalPointServiceToken();

  String getTripServiceToken(String tripName);
}
