/*
 * Immutable pair of order id and order date strings, both checked non-null, with value equality
 * and hashing; the no-argument constructor uses two empty strings.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class OrderDetailsSectionViewModel {
    public final String orderDate;
    public final String orderId;

    public OrderDetailsSectionViewModel() {
        this("", "");
    }

    public OrderDetailsSectionViewModel(String orderId, String orderDate) {
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(orderDate, "orderDate");
        this.orderId = orderId;
        this.orderDate = orderDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both strings must match, and the instanceof test also rejects null.
        return ((other instanceof OrderDetailsSectionViewModel) && Intrinsics.areEqual(this.orderId, ((OrderDetailsSectionViewModel) other).orderId) && Intrinsics.areEqual(this.orderDate, ((OrderDetailsSectionViewModel) other).orderDate));
    }

    @Override
    public final int hashCode() {
        // The result is h(orderId) * 31 + h(orderDate); for id "a" and date "b" that is 97 * 31 +
        // 98 = 3105.
        String id = this.orderId;
        int result = (id != null ? this.orderId.hashCode() : 0) * 31;
        String date = this.orderDate;
        return result + (date != null ? date.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrderDetailsSectionViewModel(orderId=" + this.orderId + ", orderDate=" + this.orderDate + ")";
    }
}
