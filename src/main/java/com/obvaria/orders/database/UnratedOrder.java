/*
 * Data holder for one unrated_orders row, with value-based equality and hashing over all four
 * fields.
 */
package com.obvaria.orders.database;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


//Store unrated orders with order number and service type
public final class UnratedOrder {

  @SerializedName("order_number")
  public String orderNumber;

  @SerializedName("service_type")
  public int serviceType;

  public boolean synced;

  public long timeCompletedMillis;

  /**
   * Only orderNumber is null-checked; it maps to the NOT NULL primary key column.
   */
  private UnratedOrder(String orderNumber1, int serviceType1, boolean synced1, long timeCompletedMillis1) {
    Intrinsics.checkParameterIsNotNull(orderNumber1, "orderNumber");
    this.orderNumber = orderNumber1;

    this.serviceType = serviceType1;
    this.synced = synced1;
    this.timeCompletedMillis = timeCompletedMillis1;
  }

  // Bits of defaults select which arguments are replaced by their default values
  public UnratedOrder(String orderNumber1, int serviceType1, boolean synced1, long timeCompletedMillis1, int defaults) {
    // Example: defaults 4 keeps the given number, type and time but forces synced to true.
    // Defaults 15 replaces all four with "", 0, true and 0L.
    this((defaults & 1) != 0 ? "" : orderNumber1, (defaults & 2) != 0 ? 0 : serviceType1, (defaults & 4) != 0 ? true : synced1, (defaults & 8) != 0 ? 0L : timeCompletedMillis1);
  }

  /**
   * Sets all four bits, so the null passed for orderNumber becomes an empty string before the null
   * check.
   */
  public UnratedOrder() {
      this(null, 0, false, 0L, 15);
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof UnratedOrder)) {
        return false;
      }

      UnratedOrder order = (UnratedOrder)other;
      if (!Intrinsics.areEqual(this.orderNumber, order.orderNumber) || this.serviceType != order.serviceType || this.synced != order.synced || this.timeCompletedMillis != order.timeCompletedMillis) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    String orderNumber = this.orderNumber;
    // Example: null orderNumber, serviceType 2, synced true and time 0 give (0*31+2)*31 = 62, then
    // (1+62)*31 = 1953, then 1953 + 0.
    int result = ((orderNumber != null ? orderNumber.hashCode() : 0) * 31 + serviceType) * 31;
    result = ((synced ? 1 : 0) + result) * 31;
    long timeCompletedMillis = this.timeCompletedMillis;
    // Folds the 64-bit time into an int by XORing its high and low halves.
    return result + (int) (timeCompletedMillis ^ timeCompletedMillis >>> 32);
  }

  @Override
  public final String toString() {
    return "UnratedOrder(orderNumber=" + this.orderNumber + ", serviceType="+ this.serviceType + ", synced=" + this.synced + ", timeCompletedMillis=" +  this.timeCompletedMillis + ")";
  }

}
