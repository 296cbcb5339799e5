/*
 * Holds one order with an outstanding amount, read from the JSON keys order_number and amount, and
 * compares by both values. copy$default builds a new instance that keeps the order number and
 * takes a new amount.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OutstandingBalanceOrder {
    /**
     * Compared with Double.compare and hashed by its bits, so NaN equals NaN while 0.0 and -0.0
     * differ.
     */
    @SerializedName("amount")
    public final double amount;
    @SerializedName("order_number")
    public final String orderNumber;

    /**
     * The order number goes through Intrinsics.checkParameterIsNotNull before assignment; amount is a primitive and taken as
     * given.
     */
    private OutstandingBalanceOrder(String orderNumber, double amount) {
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        this.orderNumber = orderNumber;
        this.amount = amount;
    }

    // Copies the order with a new amount, keeping its order number.
    public static OutstandingBalanceOrder copy$default(OutstandingBalanceOrder outstandingBalanceOrder, double amount) {
        // The number passes the constructor's own check for any instance built through it. Copying
        // an order with amount 5.0 using 0.0 gives the same order number with amount 0.0.
        String orderNumber = outstandingBalanceOrder.orderNumber;
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        return new OutstandingBalanceOrder(orderNumber, amount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OutstandingBalanceOrder) {
                OutstandingBalanceOrder outstandingBalanceOrder = (OutstandingBalanceOrder) obj;
                // Both fields must match: the order number through Intrinsics.areEqual, which
                // treats two nulls as equal, and the amount through Double.compare.
                if (Intrinsics.areEqual(this.orderNumber, outstandingBalanceOrder.orderNumber) && Double.compare(this.amount, outstandingBalanceOrder.amount) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        long amountBits = Double.doubleToLongBits(this.amount);
        // The order number's hash is multiplied by 31 and the folded amount bits are added. An
        // amount of 0.0 adds 0, while -0.0 (bits 0x8000000000000000) adds Integer.MIN_VALUE, which
        // matches equals treating them as different.
        return ((orderNumber != null ? orderNumber.hashCode() : 0) * 31) + (int) (amountBits ^ (amountBits >>> 32));
    }

    @Override
    public final String toString() {
        return "OutstandingBalanceOrder(orderNumber=" + this.orderNumber + ", amount=" + this.amount + ")";
    }
}
