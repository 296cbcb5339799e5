/*
 * Groups what one order summary needs: its data, its click listeners and its resource ids. The
 * three are held as a non-null triple and compared by value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.launchpad.launcher.OrderSummaryData;

public final class OrderSummary {
  public final OrderSummaryData orderSummaryData;

  public final OrderSummaryListeners orderSummaryListeners;

  public final OrderSummaryResources orderSummaryResources;

  /**
   * Each argument is checked for null, throwing with the parameter name, so every constructed
   * instance has all three fields set.
   */
  public OrderSummary(OrderSummaryData orderSummaryData, OrderSummaryListeners orderSummaryListeners, OrderSummaryResources orderSummaryResources) {
    super();
    Intrinsics.checkParameterIsNotNull(orderSummaryData, "orderSummaryData");
    Intrinsics.checkParameterIsNotNull(orderSummaryListeners, "orderSummaryListeners");
    Intrinsics.checkParameterIsNotNull(orderSummaryResources, "orderSummaryResources");
    this.orderSummaryData = orderSummaryData;
    this.orderSummaryListeners = orderSummaryListeners;
    this.orderSummaryResources = orderSummaryResources;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof OrderSummary)) {
        return false;
      }
      final OrderSummary orderSummary = (OrderSummary) other;
      // OrderSummaryListeners does not override equals, so listeners compare by reference: two
      // summaries that hold separate listener objects are unequal.
      if (!Intrinsics.areEqual(orderSummaryData, orderSummary.orderSummaryData)) {
        return false;
      }
      if (!Intrinsics.areEqual(orderSummaryListeners, orderSummary.orderSummaryListeners)) {
        return false;
      }
      if (!Intrinsics.areEqual(orderSummaryResources, orderSummary.orderSummaryResources)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes (a*31+b)*31+c from the three field hashes. The null branches never fire for
    // constructed instances, because the constructor rejects nulls.
    return (((orderSummaryData != null ? orderSummaryData.hashCode() : 0) * 31) + (orderSummaryListeners != null ? orderSummaryListeners.hashCode() : 0)) * 31 + (orderSummaryResources != null ? orderSummaryResources.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "OrderSummary(orderSummaryData=" + orderSummaryData + ", orderSummaryListeners=" + orderSummaryListeners + ", orderSummaryResources=" + orderSummaryResources + ")";
  }
}
