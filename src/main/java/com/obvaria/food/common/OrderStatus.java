/*
 * Order states for food bookings, each carrying an integer status code and a chat BookingState.
 * The helper turns a booking response's status code back into a constant, and maps codes or
 * launcher order statuses to analytics status names. getSummaryOrderStatus maps each constant
 * one-to-one onto the launcher's own OrderStatus enum, a different type with a similar name.
 */
package com.obvaria.food.common;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.chat.BookingState;
import com.obvaria.food.analytics.properties.BookingStatusProperties;
import com.obvaria.food.network.response.BookingResponseV2;

import kotlin.NoWhenBranchMatchedException;

public enum OrderStatus {
  /**
   * Codes are not in declaration order and skip 3, so lookups scan by value rather than using
   * ordinal().
   */
  SEARCHING_DRIVER(6, BookingState.SEARCHING_DRIVER),
  BID_SENT(1, BookingState.BID),
  DRIVER_ASSIGNED(2, BookingState.CONFIRM_BID),
  DRIVER_NOT_FOUND(5, BookingState.NO_DRIVER),
  PICKUP_DONE(7, BookingState.PICKUP_DONE),
  ORDER_COMPLETED(4, BookingState.DONE),
  CANCELED(0, BookingState.CANCELED);
  
  public static final OrderStatusHelper Companion = new OrderStatusHelper((byte) 0);
  private final BookingState bookingState;
  private final int value;

  public static final class OrderStatusHelper {
    private OrderStatusHelper() {
    }

    public OrderStatusHelper(byte b) {
      this();
    }

    /**
     * Linear scan over all constants that returns null, not a default, when statusBooking matches
     * no code (for example 3), so callers must handle null.
     */
    public static OrderStatus fromBookingResponse(BookingResponseV2 bookingResponseV2) {
      Intrinsics.checkParameterIsNotNull(bookingResponseV2, "status");
      OrderStatus[] values = OrderStatus.values();
      int length = values.length;
      int i = 0;
      while (true) {
        if (i >= length) {
          return null;
        }
        OrderStatus orderStatus = values[i];
        if (bookingResponseV2.statusBooking == orderStatus.getValue()) {
          return orderStatus;
        }
        i++;
      }
    }

    public static String getBookingStatusName(int statusValue) {
      // Only codes 2 and 4 get their own names; every other code, including 0 for CANCELED and 5
      // for DRIVER_NOT_FOUND, falls through to OTW_TO_DESTINATION.
      return statusValue == OrderStatus.DRIVER_ASSIGNED.getValue() ? BookingStatusProperties.OTW_TO_PICKUP.getValue() : statusValue == OrderStatus.ORDER_COMPLETED.getValue() ? BookingStatusProperties.ORDER_COMPLETED.getValue() : BookingStatusProperties.OTW_TO_DESTINATION.getValue();
    }

    public static String toAnalyticsName(com.obvaria.launchpad.launcher.OrderStatus orderStatus) {
      String str;
      Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
      // BID and PICKUP_DONE have no case here and, like any other unlisted launcher status, are
      // reported as OTW_TO_DESTINATION; REJECTED, which has no counterpart in this file's enum,
      // maps to the driver-side cancel name.
      switch (orderStatus) {
        case CONFIRM_BID:
          str = BookingStatusProperties.OTW_TO_PICKUP.getValue();
          break;
        case DONE:
          str = BookingStatusProperties.ORDER_COMPLETED.getValue();
          break;
        case NO_DRIVER:
          str = BookingStatusProperties.DRIVER_NOT_FOUND.getValue();
          break;
        case CANCELED:
          str = BookingStatusProperties.CANCELED_BY_CUSTOMER_APPS.getValue();
          break;
        case REJECTED:
          str = BookingStatusProperties.CANCELED_BY_DRIVER_APPS.getValue();
          break;
        case SEARCHING_DRIVER:
          str = BookingStatusProperties.SEARCHING_DRIVER.getValue();
          break;
        default:
          str = BookingStatusProperties.OTW_TO_DESTINATION.getValue();
          break;
      }
      return str;
    }
  }

  private OrderStatus(int value, BookingState bookingState) {
    this.value = value;
    this.bookingState = bookingState;
  }

  public final BookingState getBookingState() {
    return this.bookingState;
  }

  public final int getValue() {
    return this.value;
  }

  public final com.obvaria.launchpad.launcher.OrderStatus getSummaryOrderStatus() {
    // Each of the seven constants has a case, so the NoWhenBranchMatchedException default is
    // reached only by a constant added without one.
    switch (this) {
      case SEARCHING_DRIVER:
        return com.obvaria.launchpad.launcher.OrderStatus.SEARCHING_DRIVER;
      case BID_SENT:
        return com.obvaria.launchpad.launcher.OrderStatus.BID;
      case DRIVER_ASSIGNED:
        return com.obvaria.launchpad.launcher.OrderStatus.CONFIRM_BID;
      case DRIVER_NOT_FOUND:
        return com.obvaria.launchpad.launcher.OrderStatus.NO_DRIVER;
      case PICKUP_DONE:
        return com.obvaria.launchpad.launcher.OrderStatus.PICKUP_DONE;
      case ORDER_COMPLETED:
        return com.obvaria.launchpad.launcher.OrderStatus.DONE;
      case CANCELED:
        return com.obvaria.launchpad.launcher.OrderStatus.CANCELED;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
