/*
 * Holds the failed-transaction summary that getFailedTransactions returns: a total, a currency
 * code and the orders behind it, all in final fields. Gson fills the fields from the serialized
 * names below. Code that needs a different total or order list calls copy, which keeps the
 * currency and builds a new instance. Equality and hashing cover all three fields, so two
 * responses with the same values match in list comparisons and as map keys.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OutstandingBalanceResponse {
    @SerializedName("orders")
    public final List<OutstandingBalanceOrder> orders;
    @SerializedName("currency")
    public final String currencyCode;
    @SerializedName("total_outstanding_balance")
    public final double totalOutstandingBalance;

    /**
     * Private, and copy is the only caller in this class; a null currency code or order list
     * throws here before any field is set.
     */
    private OutstandingBalanceResponse(double totalOutstandingBalance, String currencyCode, List<OutstandingBalanceOrder> orders) {
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        Intrinsics.checkParameterIsNotNull(orders, "orders");
        this.totalOutstandingBalance = totalOutstandingBalance;
        this.currencyCode = currencyCode;
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
            // agrees with the bit-based hash below.
            if ((obj instanceof OutstandingBalanceResponse) && Double.compare(this.totalOutstandingBalance, ((OutstandingBalanceResponse) obj).totalOutstandingBalance) == 0) {
                if (Intrinsics.areEqual(this.currencyCode, ((OutstandingBalanceResponse) obj).currencyCode)
                        && Intrinsics.areEqual(this.orders, ((OutstandingBalanceResponse) obj).orders)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int ordersHash = 0;
        long doubleToLongBits = Double.doubleToLongBits(this.totalOutstandingBalance);
        // Folds the total's 64 bits into an int the way Double.hashCode does. The running value is
        // then multiplied by 31 before each later field's hash is added, so the order balance,
        // currency, orders matters.
        int balanceHash = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        String currencyCode = this.currencyCode;
        int currencyHash = (balanceHash + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        List<OutstandingBalanceOrder> orders = this.orders;
        if (orders != null) {
            ordersHash = orders.hashCode();
        }
        return currencyHash + ordersHash;
    }

    @Override
    public final String toString() {
        return "OutstandingBalanceResponse(totalOutstandingBalance=" + this.totalOutstandingBalance + ", currencyCode=" + this.currencyCode + ", orders=" + this.orders + ")";
    }

    /**
     * Keeps the currency code of the given response and swaps in the new total and orders. A null
     * response fails on the first line, and a null orders list throws.
     */
    public static OutstandingBalanceResponse copy(OutstandingBalanceResponse response, double totalOutstandingBalance, List orders) {
        String currencyCode = response.currencyCode;
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        Intrinsics.checkParameterIsNotNull(orders, "orders");
        return new OutstandingBalanceResponse(totalOutstandingBalance, currencyCode, orders);
    }
}
