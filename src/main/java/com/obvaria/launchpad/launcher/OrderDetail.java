/*
 * Immutable order line item pairing an item name with a quantity, with value equality over both
 * fields.
 */
package com.obvaria.launchpad.launcher;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class OrderDetail {
    @SerializedName("orderItemName")
    public final String orderItemName;
    @SerializedName("quantity")
    public final int quantity;

    public OrderDetail(String orderItemName, int quantity) {
        // A null name throws; quantity has no range check, so zero or negative values are
        // accepted.
        Intrinsics.checkParameterIsNotNull(orderItemName, "orderItemName");
        this.orderItemName = orderItemName;
        this.quantity = quantity;
    }

    public OrderDetail(String orderItemName) {
        // Marks the quantity as absent with -1, so such an item never equals one built with any
        // quantity other than -1.
        this(orderItemName, -1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OrderDetail) {
                OrderDetail orderDetail = (OrderDetail) o;
                if (Intrinsics.areEqual(this.orderItemName, orderDetail.orderItemName) && this.quantity == orderDetail.quantity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderItemName = this.orderItemName;
        // Name hash times 31 plus quantity; e.g. name "a" (hash 97) with quantity 2 gives 97 * 31
        // + 2 = 3009, and quantity -1 gives 3006.
        return ((orderItemName != null ? orderItemName.hashCode() : 0) * 31) + this.quantity;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderDetail(orderItemName=");
        sb.append(this.orderItemName);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(")");
        return sb.toString();
    }

}
