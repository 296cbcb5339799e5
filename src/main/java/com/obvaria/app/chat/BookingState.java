/*
 * States a booking can be in, from searching through done or canceled.
 */
package com.obvaria.app.chat;

public enum BookingState {

  CANCELED,
  BID,
  CONFIRM_BID,
  DONE,
  NO_DRIVER,
  SEARCHING_DRIVER,
  PICKUP_DONE,
  ON_HOLD,
  REJECTED
}
