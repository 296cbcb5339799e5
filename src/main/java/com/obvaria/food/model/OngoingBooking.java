/*
 * Gson-mapped record of an order in progress: its order number, the cart stored under the JSON key
 * foodBooking, the current order status and a persisted flag. The public constructor passes the
 * number and cart to the private one, which fails fast on null for every reference argument. A new
 * booking starts at SEARCHING_DRIVER with the flag false. Equality, hashing and toString all cover
 * the four fields.
 */
package com.obvaria.food.model;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.cart.Cart;
import com.obvaria.food.network.repository.OngoingOrderStatus;
import com.google.gson.annotations.SerializedName;

public final class OngoingBooking {
    @SerializedName("orderNumber")
    public String orderNumber;
    @SerializedName("foodBooking")
    public Cart cart;
    @SerializedName("ongoingOrderStatus")
    public OngoingOrderStatus ongoingOrderStatus;
    @SerializedName("isPersisted")
    public boolean isPersisted;

    /**
     * Each checkNotNull call throws on a null argument, with the given parameter name as its
     * message, before any field is assigned.
     */
    private OngoingBooking(String orderNumber, Cart cart, OngoingOrderStatus ongoingOrderStatus) {
        Intrinsics.checkNotNull(orderNumber, "orderNumber");
        Intrinsics.checkNotNull(cart, "cart");
        Intrinsics.checkNotNull(ongoingOrderStatus, "ongoingOrderStatus");
        this.orderNumber = orderNumber;
        this.cart = cart;
        this.ongoingOrderStatus = ongoingOrderStatus;
        // Nothing in this class sets the flag to true.
        this.isPersisted = false;
    }

    public OngoingBooking(String orderNumber, Cart cart) {
        this(orderNumber, cart, OngoingOrderStatus.SEARCHING_DRIVER);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OngoingBooking)) {
                return false;
            }

            OngoingBooking o = (OngoingBooking) other;
            // areEqual is null-safe, so two null order numbers compare equal.
            if (!Intrinsics.areEqual(this.orderNumber, o.orderNumber)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.cart, o.cart)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.ongoingOrderStatus, o.ongoingOrderStatus)) {
                return false;
            }

            if (!(this.isPersisted == o.isPersisted)) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        int result = this.orderNumber != null ? this.orderNumber.hashCode() : 0;
        result = (31 * result + (this.cart != null ? this.cart.hashCode() : 0));
        result = (31 * result + (this.ongoingOrderStatus != null ? this.ongoingOrderStatus.hashCode() : 0));
        // The flag is mixed in last as 1 or 0; for example, all references null and the flag true
        // give 31 * (31 * (31 * 0 + 0) + 0) + 1 = 1.
        result = (31 * result + (this.isPersisted ? 1 : 0));
        return result;
    }

    public final String toString() {
        return "OngoingBooking(orderNumber=" + this.orderNumber + ", cart=" + this.cart + ", ongoingOrderStatus=" + this.ongoingOrderStatus + ", isPersisted=" + this.isPersisted + ")";
    }
}
