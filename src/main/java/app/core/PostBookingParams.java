/*
 * Carries the inputs of a post-booking screen: order number, booking response, launch source, plus
 * restaurant, driver-cancel and session data. Construction rejects a null orderNo or
 * bookingStatus. equals, hashCode and toString cover only the first four fields. Two params that
 * differ just in restaurantId, isCancelledByDriver or sessionId therefore compare equal.
 */
package app.core;

import com.obvaria.food.network.response.BookingResponseV2;

import kotlin.jvm.internal.Intrinsics;

public final class PostBookingParams {
  public final boolean isFromHistory;
  public final String orderNo;
  public final BookingResponseV2 bookingStatus;
  public final String launchSource;
  /** Restaurant of the booking; a change makes the screen re-resolve the restaurant location. */
  public final String restaurantId;
  /** Set when the driver cancelled; read for the order-completed state. */
  public final boolean isCancelledByDriver;
  public final String sessionId;

  public PostBookingParams(boolean isFromHistory, String orderNo ,
      BookingResponseV2 bookingStatus,
      String launchSource) {
    // Defaults the extra fields to no restaurantId, not cancelled by driver and an empty
    // sessionId.
    this(isFromHistory, orderNo, bookingStatus, launchSource, null, false, "");
  }

  public PostBookingParams(boolean isFromHistory, String orderNo, BookingResponseV2 bookingStatus,
      String launchSource, String restaurantId, boolean isCancelledByDriver, String sessionId) {
    Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
    Intrinsics.checkParameterIsNotNull(bookingStatus, "bookingStatus");
    this.isFromHistory = isFromHistory;
    this.orderNo = orderNo;
    this.bookingStatus = bookingStatus;
    this.launchSource = launchSource;
    this.restaurantId = restaurantId;
    this.isCancelledByDriver = isCancelledByDriver;
    this.sessionId = sessionId;
  }

  /** The booking code is the order number. */
  public final String getBookingCode() {
    return orderNo;
  }

  public final BookingResponseV2 getBookingResponse() {
    return bookingStatus;
  }

  /** Same params with the driver-cancel flag and session id replaced. */
  public final PostBookingParams copy(boolean isCancelledByDriver, String sessionId) {
    // Keeps the four core fields and restaurantId. The result is equal to this object under
    // equals, since the replaced fields take no part in it.
    return new PostBookingParams(isFromHistory, orderNo, bookingStatus, launchSource, restaurantId, isCancelledByDriver, sessionId);
  }

  public PostBookingParams() {
    // All-default instance: an empty order number, a fresh BookingResponseV2, and an empty rather
    // than null launchSource.
    this(false,  "",new BookingResponseV2(),  "");
  }

  public static PostBookingParams copy(PostBookingParams copy, boolean isFromHistory,
      String orderNo,
      BookingResponseV2 bookingStatus,
      String launchSource, int mask) {
    // Each set mask bit takes that field from copy and ignores the passed argument. Mask 0x9 keeps
    // copy's isFromHistory and launchSource but uses the given orderNo and bookingStatus. The last
    // three fields always come from copy.
    if ((mask & 0x1) != 0) {
      isFromHistory = copy.isFromHistory;
    }
    if ((mask & 0x2) != 0) {
      orderNo = copy.orderNo;
    }
    if ((mask & 0x4) != 0) {
      bookingStatus = copy.bookingStatus;
    }
    if ((mask & 0x8) != 0) {
      launchSource = copy.launchSource;
    }
    // Checked after masking, so a null argument is accepted when its bit pulls the value from
    // copy.
    Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
    Intrinsics.checkParameterIsNotNull(bookingStatus, "bookingStatus");
    return new PostBookingParams(isFromHistory, orderNo, bookingStatus, launchSource, copy.restaurantId, copy.isCancelledByDriver, copy.sessionId);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PostBookingParams)) {
        return false;
      }
      PostBookingParams params = (PostBookingParams) other;
      if (!(this.isFromHistory == params.isFromHistory
          && Intrinsics.areEqual(this.orderNo, params.orderNo)
          && Intrinsics.areEqual(this.bookingStatus, params.bookingStatus)
          && Intrinsics.areEqual(this.launchSource, params.launchSource))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Computes (((b*31 + h(orderNo))*31 + h(bookingStatus))*31 + h(launchSource)), with null as 0
    // and true as 1. Example: isFromHistory true with all other fields null gives 29791.
    boolean b = this.isFromHistory;
    if (b) {
      b = true;
    }
    final int n = (b ? 1 : 0) * 31;
    final String orderNo = this.orderNo;
    int n2 = 0;
    int n3;
    if (orderNo != null) {
      n3 = orderNo.hashCode();
    } else {
      n3 = 0;
    }
    final int n4 = (n + n3) * 31;
    final BookingResponseV2 bookingStatus = this.bookingStatus;
    int n6;
    if (bookingStatus != null) {
      n6 = bookingStatus.hashCode();
    } else {
      n6 = 0;
    }
    final int n8 = (n4 + n6) * 31;
    final String launchSource = this.launchSource;
    if (launchSource != null) {
      n2 = launchSource.hashCode();
    }
    return n8 + n2;
  }

  @Override
  public String toString() {
    return new StringBuilder("PostBookingParams(isFromHistory=").append(isFromHistory).append(", orderNo=").append(orderNo).append(", bookingStatus=").append(bookingStatus).append(", launchSource=").append(launchSource).append(")").toString();
  }
}
