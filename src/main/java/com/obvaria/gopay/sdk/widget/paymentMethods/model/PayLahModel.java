/*
 * Describes a PayLah payment option together with the state of a status check: whether a check is
 * running, whether it failed, and an optional action string. All fields are final, so a new state
 * comes from copy$default, which builds a fresh instance from an existing one with some values
 * replaced. The public constructor gives the starting state. equals, hashCode and toString cover
 * all four fields.
 */
package com.obvaria.gopay.sdk.widget.paymentMethods.model;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.widget.network.response.PaymentOption;


public final class PayLahModel extends PaymentModelType {
    /**
     * May be null; the public constructor leaves it null, and equals and hashCode treat null as an
     * ordinary value.
     */
    public final String action;
    public final PaymentOption paymentOption;
    public final boolean isStatusChecking;
    public final boolean isStatusCheckFailed;

    private PayLahModel(PaymentOption paymentOption2, boolean isStatusChecking, boolean isStatusCheckFailed, String action) {
        super("PAYLAH");
        Intrinsics.checkParameterIsNotNull(paymentOption2, "paymentOption");
        this.paymentOption = paymentOption2;
        this.isStatusChecking = isStatusChecking;
        this.isStatusCheckFailed = isStatusCheckFailed;
        this.action = action;
    }

    /**
     * Starts in the checking state: isStatusChecking is true, isStatusCheckFailed is false and
     * there is no action.
     */
    public PayLahModel(PaymentOption paymentOption2) {
        this(paymentOption2, true, false, null);
    }

    // Each set bit of i keeps the matching value of payLahModel instead of the argument.
    public static PayLahModel copy$default(PayLahModel payLahModel, PaymentOption paymentOption2, boolean isStatusChecking, boolean isStatusCheckFailed, String action, int i) {
        // Bits 1, 2, 4 and 8 stand for paymentOption, isStatusChecking, isStatusCheckFailed and
        // action. For example, i = 13 (1 + 4 + 8) keeps everything from payLahModel except
        // isStatusChecking, which takes the passed value. The null check on paymentOption runs
        // only after the mask is applied, so a null argument passes when bit 1 is set.
        if ((i & 1) != 0) {
            paymentOption2 = payLahModel.paymentOption;
        }
        if ((i & 2) != 0) {
            isStatusChecking = payLahModel.isStatusChecking;
        }
        boolean checking = isStatusChecking;
        if ((i & 4) != 0) {
            isStatusCheckFailed = payLahModel.isStatusCheckFailed;
        }
        boolean checkFailed = isStatusCheckFailed;
        if ((i & 8) != 0) {
            action = payLahModel.action;
        }
        Intrinsics.checkParameterIsNotNull(paymentOption2, "paymentOption");
        return new PayLahModel(paymentOption2, checking, checkFailed, action);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PayLahModel) {
                PayLahModel payLahModel = (PayLahModel) obj;
                if (Intrinsics.areEqual(this.paymentOption, payLahModel.paymentOption)) {
                    if (this.isStatusChecking == payLahModel.isStatusChecking) {
                        if ((this.isStatusCheckFailed == payLahModel.isStatusCheckFailed) && Intrinsics.areEqual(this.action, payLahModel.action)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as ((option * 31 + checking) * 31 + failed) * 31 + action. Each flag counts
     * 1 for true and 0 for false, and null counts 0. With an option hash of 5, checking true,
     * failed false and no action, this is ((5 * 31 + 1) * 31 + 0) * 31 + 0 = 4836 * 31 = 149916.
     */
    public final int hashCode() {
        PaymentOption paymentOption2 = this.paymentOption;
        int i = 0;
        int hashCode = (paymentOption2 != null ? paymentOption2.hashCode() : 0) * 31;
        boolean isStatusChecking = this.isStatusChecking;
        int checkingHash = isStatusChecking ? 1 : 0;
        int hashThroughChecking = (hashCode + checkingHash) * 31;
        boolean isStatusCheckFailed = this.isStatusCheckFailed;
        int hashThroughCheckFailed = (hashThroughChecking + (isStatusCheckFailed ? 1 : 0)) * 31;
        String action = this.action;
        if (action != null) {
            i = action.hashCode();
        }
        return hashThroughCheckFailed + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PayLahModel(paymentOption=");
        sb.append(this.paymentOption);
        sb.append(", isStatusChecking=");
        sb.append(this.isStatusChecking);
        sb.append(", isStatusCheckFailed=");
        sb.append(this.isStatusCheckFailed);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
