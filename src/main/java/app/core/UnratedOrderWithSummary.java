/*
 * Pairs one UnratedOrder with the OrderSummaryCache rows cached for it, and compares, hashes and
 * prints by both. The public no-arg constructor gives a default-built order and an empty mutable
 * list, which UnratedOrdersLiveData then replaces or fills. The private two-argument constructor
 * rejects null for either part, but the public fields can still be set to null later, which
 * hashCode tolerates.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.orders.database.UnratedOrder;

import java.util.ArrayList;
import java.util.List;

public final class UnratedOrderWithSummary {

    public UnratedOrder unratedOrder;
    public List<OrderSummaryCache> orderSummary;

    private UnratedOrderWithSummary(UnratedOrder unratedOrder, List<OrderSummaryCache> orderSummary) {
        Intrinsics.checkParameterIsNotNull(unratedOrder, "unratedOrder");
        Intrinsics.checkParameterIsNotNull(orderSummary, "orderSummary");
        this.unratedOrder = unratedOrder;
        this.orderSummary = orderSummary;
    }

    private UnratedOrderWithSummary(byte b) {
        this(new UnratedOrder(null, 0, false, 0, 15), new ArrayList());
    }

    public UnratedOrderWithSummary() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof UnratedOrderWithSummary && Intrinsics.areEqual(this.unratedOrder, ((UnratedOrderWithSummary) other).unratedOrder) && Intrinsics.areEqual(this.orderSummary, ((UnratedOrderWithSummary) other).orderSummary);
        } else {
            return true;
        }
    }

    /**
     * Computes hash(order) * 31 + hash(list), using 0 for a null part.
     */
    public final int hashCode() {
        UnratedOrder unratedOrder = this.unratedOrder;
        int i = 0;
        int hashCode = (unratedOrder != null ? unratedOrder.hashCode() : 0) * 31;
        List<OrderSummaryCache> list = this.orderSummary;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "UnratedOrderWithSummary(unratedOrder=" + this.unratedOrder + ", orderSummary=" + this.orderSummary + ")";
    }
}
