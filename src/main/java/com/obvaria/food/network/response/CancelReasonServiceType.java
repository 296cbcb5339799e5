/*
 * Links a cancellation reason to a service type and driver state, together with a needText int and
 * a customer notification text, each read from its JSON key. There is no declared constructor, so
 * the implicit one leaves the ints at 0 and the text null until Gson fills them. Equality checks
 * the five ints and then the text; hashing folds the fields in the same order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CancelReasonServiceType {

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "cancelReasonId")
    private int cancelReasonId;

    @SerializedName(value = "serviceType")
    public int serviceType;

    @SerializedName(value = "driverState")
    public int driverState;

    @SerializedName(value = "needText")
    private int needText;

    @SerializedName(value = "customerNotificationText")
    private String customerNotificationText;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CancelReasonServiceType)) {
                return false;
            }
            CancelReasonServiceType cancelReasonServiceType = (CancelReasonServiceType) o;
            // The int checks run before the string comparison, and the first mismatch ends the
            // evaluation.
            if (this.id != cancelReasonServiceType.id || this.cancelReasonId != cancelReasonServiceType.cancelReasonId || this.serviceType != cancelReasonServiceType.serviceType || this.driverState != cancelReasonServiceType.driverState || this.needText != cancelReasonServiceType.needText || !Intrinsics.areEqual(this.customerNotificationText, cancelReasonServiceType.customerNotificationText)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold with multiplier 31 in declaration order, so all ints set to 1 with a null
        // text give ((((1 * 31 + 1) * 31 + 1) * 31 + 1) * 31 + 1) * 31 = 29583455; larger values
        // wrap on int overflow.
        int hashCode = ((((this.id * 31 + this.cancelReasonId) * 31 + this.serviceType) * 31 + this.driverState) * 31 + this.needText) * 31;
        String customerNotificationText = this.customerNotificationText;
        return hashCode + (customerNotificationText != null ? customerNotificationText.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CancelReasonServiceType(id=" + this.id + ", cancelReasonId=" + this.cancelReasonId + ", serviceType=" + this.serviceType + ", driverState=" + this.driverState + ", needText=" + this.needText + ", customerNotificationText=" + this.customerNotificationText + ")";
    }
}
