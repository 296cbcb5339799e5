/*
 * Carries four values about an order status bar display, each serialized under its @SerializedName
 * key: order number, status, whether the cart was persisted, and the previous source. The
 * constructor rejects null Strings, and equals, hashCode and toString all cover the same four
 * fields.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OrderStatusBarShownEvent extends BaseEvent {
    @SerializedName("OrderNo")
    private final String orderNumber;
    @SerializedName("OrderStatus")
    private final String orderStatus;
    @SerializedName("PersistedCart")
    private final boolean persistedCart;
    @SerializedName("PreviousSource")
    private final String previousSource;

    public OrderStatusBarShownEvent(String orderNumber, String orderStatus, boolean persistedCart, String previousSource) {
        super("Order Status Bar Shown");
        // Each check throws on null after the superclass constructor has run but before any field
        // is assigned, so a finished instance never holds a null String.
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        Intrinsics.checkParameterIsNotNull(previousSource, "previousSource");
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.persistedCart = persistedCart;
        this.previousSource = previousSource;
    }

    @Override
    public final String toString() {
        return "OrderStatusBarShownEvent(orderNumber=" + this.orderNumber + ", orderStatus=" + this.orderStatus + ", persistedCart=" + this.persistedCart + ", previousSource=" + this.previousSource + ")";
    }

    @Override
    public final int hashCode() {
        String value = this.orderNumber;
        // Computes result = (result + hash) * 31 for every field except the last, which is added
        // without the multiply. For "a" (97), "b" (98), true and "c" (99) this gives 97 * 31 =
        // 3007, then (98 + 3007) * 31 = 96255, then (1 + 96255) * 31 = 2983936, then 2983936 + 99
        // = 2984035.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.orderStatus;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        result = ((this.persistedCart ? 1 : 0) + result) * 31;
        value = this.previousSource;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OrderStatusBarShownEvent)) {
                return false;
            }

            OrderStatusBarShownEvent event = (OrderStatusBarShownEvent) other;
            // The Strings are compared with null-tolerant equality and the boolean directly; any
            // difference returns false.
            if (!Intrinsics.areEqual(this.orderNumber, event.orderNumber) || !Intrinsics.areEqual(this.orderStatus, event.orderStatus) || this.persistedCart != event.persistedCart || !Intrinsics.areEqual(this.previousSource, event.previousSource)) {
                return false;
            }
        }

        return true;
    }
}
