/*
 * Row model for one order in the order list: status text and icon resource ids, location, time,
 * service type, order number, chat flag, status, driver and vehicle type. Equality and the hash
 * cover all ten fields, and toString lists them. Only shouldShowChat can change after
 * construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.launchpad.launcher.DriverDetails;
import com.obvaria.launchpad.launcher.OrderStatus;

import java.util.Date;

public final class OrderDataItem {
  public final int iconResId;

  public final String locationTitle;

  public final OrderStatus orderStatus;

  public final String orderNo;

  /**
   * Mutable, unlike the other fields. Changing it alters equals and hashCode, so it must not
   * change while the item is held in a hash-based set or used as a map key.
   */
  public boolean shouldShowChat;

  public final int serviceType;

  public final int statusTextResId;

  public final Date time;

  /**
   * May be null: the constructor does not check it, and equality treats two nulls as equal.
   */
  public final DriverDetails driverDetails;

  public final String vehicleType;

  /**
   * The non-null checks cover the String, Date and status arguments, and each throws naming its
   * argument; driverDetails is not checked.
   */
  public OrderDataItem(int statusTextResId, String locationTitle, int iconResId, Date time, int serviceType, String orderNo, boolean shouldShowChat, OrderStatus orderStatus, DriverDetails driverDetails, String vehicleType) {
    super();
    Intrinsics.checkParameterIsNotNull(locationTitle, "locationTitle");
    Intrinsics.checkParameterIsNotNull(time, "time");
    Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
    Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
    Intrinsics.checkParameterIsNotNull(vehicleType, "vehicleType");
    this.statusTextResId = statusTextResId;
    this.locationTitle = locationTitle;
    this.iconResId = iconResId;
    this.time = time;
    this.serviceType = serviceType;
    this.orderNo = orderNo;
    this.shouldShowChat = shouldShowChat;
    this.orderStatus = orderStatus;
    this.driverDetails = driverDetails;
    this.vehicleType = vehicleType;
  }

  /**
   * Shorter form for orders without a vehicle type. It passes an empty string, so vehicleType is
   * still non-null.
   */
  public OrderDataItem(int statusTextResId, String locationTitle, int iconResId, Date time, int serviceType, String orderNo, boolean shouldShowChat, OrderStatus orderStatus, DriverDetails driverDetails) {
    this(statusTextResId, locationTitle, iconResId, time, serviceType, orderNo, shouldShowChat, orderStatus, driverDetails, "");
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof OrderDataItem)) {
        return false;
      }
      final OrderDataItem orderDataItem = (OrderDataItem) other;
      if (!(statusTextResId == orderDataItem.statusTextResId)) {
        return false;
      }
      if (!Intrinsics.areEqual(locationTitle, orderDataItem.locationTitle)) {
        return false;
      }
      if (!(iconResId == orderDataItem.iconResId)) {
        return false;
      }
      if (!Intrinsics.areEqual(time, orderDataItem.time)) {
        return false;
      }
      if (!(serviceType == orderDataItem.serviceType)) {
        return false;
      }
      if (!Intrinsics.areEqual(orderNo, orderDataItem.orderNo)) {
        return false;
      }
      if (!(shouldShowChat == orderDataItem.shouldShowChat)) {
        return false;
      }
      if (!Intrinsics.areEqual(orderStatus, orderDataItem.orderStatus)) {
        return false;
      }
      if (!Intrinsics.areEqual(driverDetails, orderDataItem.driverDetails)) {
        return false;
      }
      if (!Intrinsics.areEqual(vehicleType, orderDataItem.vehicleType)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order as equals, with factor 31, and int overflow wraps. Two
    // items that differ only in shouldShowChat differ by 31^3 = 29791, because the flag's 1 is
    // multiplied by 31 three more times.
    return (((((((((((((((((statusTextResId * 31) + (locationTitle != null ? locationTitle.hashCode() : 0)) * 31) + iconResId) * 31) + (time != null ? time.hashCode() : 0)) * 31) + serviceType) * 31) + (orderNo != null ? orderNo.hashCode() : 0)) * 31) + (shouldShowChat ? 1 : 0)) * 31) + (orderStatus != null ? orderStatus.hashCode() : 0)) * 31) + (driverDetails != null ? driverDetails.hashCode() : 0)) * 31) + (vehicleType != null ? vehicleType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "OrderDataItem(statusTextResId=" + statusTextResId + ", locationTitle=" + locationTitle + ", iconResId=" + iconResId + ", time=" + time + ", serviceType=" + serviceType + ", orderNo=" + orderNo + ", shouldShowChat=" + shouldShowChat + ", orderStatus=" + orderStatus + ", driverDetails=" + driverDetails + ", vehicleType=" + vehicleType + ")";
  }
}
