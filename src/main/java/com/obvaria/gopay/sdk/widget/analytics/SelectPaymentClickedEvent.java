/*
 * Records a click on the payment selection control for analytics: service type, payable amount, an
 * optional balance, the previous selection and a promotion flag. The single constructor stores all
 * five values as given, with no null checks. equals, hashCode and toString follow the same field
 * order.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SelectPaymentClickedEvent {

    @SerializedName("Balance")
    private final Long balance;

    @SerializedName("OldSelection")
    private final String oldSelection;

    @SerializedName("PayableAmount")
    private final long payableAmount;

    @SerializedName("PromotionApplied")
    private final boolean promotionApplied;

    @SerializedName("ServiceType")
    private final int serviceType;

    /**
     * Nothing is validated. balance and oldSelection may be null, and the amounts keep whatever
     * sign the caller passes.
     */
    public SelectPaymentClickedEvent(int serviceType, long payableAmount, Long balance, String oldSelection, boolean promotionApplied) {
        this.serviceType = serviceType;
        this.payableAmount = payableAmount;
        this.balance = balance;
        this.oldSelection = oldSelection;
        this.promotionApplied = promotionApplied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectPaymentClickedEvent) {
                SelectPaymentClickedEvent selectPaymentClickedEvent = (SelectPaymentClickedEvent) obj;
                // Uses == on the int, long and boolean fields and null-safe comparison on balance
                // and oldSelection, so a null balance differs from a balance of 0.
                if ((this.serviceType == selectPaymentClickedEvent.serviceType ? 1 : 0) != 0 && (this.payableAmount == selectPaymentClickedEvent.payableAmount ? 1 : 0) != 0 && Intrinsics.areEqual(this.balance, selectPaymentClickedEvent.balance) && Intrinsics.areEqual(this.oldSelection, selectPaymentClickedEvent.oldSelection) && (this.promotionApplied == selectPaymentClickedEvent.promotionApplied ? 1 : 0) != 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int serviceTypeHash = this.serviceType * 31;
        long payableAmount = this.payableAmount;
        // The long is folded to an int by XORing its upper and lower halves before mixing. For
        // example, payableAmount 10000 has zero upper bits and contributes 10000.
        int payableAmountHash = (serviceTypeHash + ((int) (payableAmount ^ (payableAmount >>> 32)))) * 31;
        Long balance = this.balance;
        int oldSelectionValue = 0;
        int balanceHash = (payableAmountHash + (balance != null ? balance.hashCode() : 0)) * 31;
        String oldSelection = this.oldSelection;
        if (oldSelection != null) {
            oldSelectionValue = oldSelection.hashCode();
        }
        int oldSelectionHash = (balanceHash + oldSelectionValue) * 31;
        boolean promotionApplied = this.promotionApplied;
        int promotionAppliedValue = promotionApplied ? 1 : 0;
        // promotionApplied is added last as 1 or 0 without another multiply. Two events that
        // differ only in that flag therefore have hashes exactly one apart.
        return oldSelectionHash + promotionAppliedValue;
    }

    @Override
    public final String toString() {
        return "SelectPaymentClickedEvent(serviceType=" + this.serviceType + ", payableAmount=" + this.payableAmount + ", balance=" + this.balance + ", oldSelection=" + this.oldSelection + ", promotionApplied=" + this.promotionApplied + ")";
    }
}
