/*
 * Holds the payment breakdown of a canceled booking: a payment type, a pay-later plan name and
 * three partial amounts. The only constructor is protected, passes null to BaseEvent and assigns
 * no field, so the fields are non-final and start as null and 0.0; each @SerializedName key
 * matches its field name. equals, hashCode and toString read the five fields in one order,
 * PaymentType first, which differs from declaration order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LegacyBookingCanceledByUserEvent extends BaseEvent {
    @SerializedName("CurrentPayLaterPlanName")
    private String CurrentPayLaterPlanName;
    @SerializedName("PaymentType")
    private String PaymentType;
    @SerializedName("TotalPartialCash")
    private double TotalPartialCash;
    @SerializedName("TotalPartialGoPay")
    private double TotalPartialGoPay;
    @SerializedName("TotalPartialPayLater")
    private double TotalPartialPayLater;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LegacyBookingCanceledByUserEvent) {
                LegacyBookingCanceledByUserEvent legacyBookingCanceledByUserEvent = (LegacyBookingCanceledByUserEvent) obj;
                if (Intrinsics.areEqual(this.PaymentType, legacyBookingCanceledByUserEvent.PaymentType) && Intrinsics.areEqual(this.CurrentPayLaterPlanName, legacyBookingCanceledByUserEvent.CurrentPayLaterPlanName)) {
                    // Amounts are compared with Double.compare rather than ==, so NaN matches NaN
                    // and 0.0 does not match -0.0. This agrees with the doubleToLongBits values
                    // that hashCode uses.
                    if (!(Double.compare(this.TotalPartialPayLater, legacyBookingCanceledByUserEvent.TotalPartialPayLater) == 0) || Double.compare(this.TotalPartialGoPay, legacyBookingCanceledByUserEvent.TotalPartialGoPay) != 0 || Double.compare(this.TotalPartialCash, legacyBookingCanceledByUserEvent.TotalPartialCash) != 0) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String paymentType = this.PaymentType;
        int i = 0;
        int hashCode = (paymentType != null ? paymentType.hashCode() : 0) * 31;
        String currentPayLaterPlanName = this.CurrentPayLaterPlanName;
        if (currentPayLaterPlanName != null) {
            i = currentPayLaterPlanName.hashCode();
        }
        int hashThroughPlanName = (hashCode + i) * 31;
        // Each double is reduced to an int as bits ^ (bits >>> 32), the same mix as
        // Double.hashCode. For 1.0 the bits are 0x3FF0000000000000 and the result is 1072693248,
        // while 0.0 gives 0.
        long doubleToLongBits = Double.doubleToLongBits(this.TotalPartialPayLater);
        // The running total was already multiplied by 31 in hashThroughPlanName, so this step only adds.
        int hashThroughPartialPayLater = hashThroughPlanName + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
        long doubleToLongBits2 = Double.doubleToLongBits(this.TotalPartialGoPay);
        // From here the usual order returns: multiply the running total by 31, then add the next
        // amount's mixed bits.
        int hashThroughPartialGoPay = (hashThroughPartialPayLater * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
        long doubleToLongBits3 = Double.doubleToLongBits(this.TotalPartialCash);
        return (hashThroughPartialGoPay * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LegacyBookingCanceledByUserEvent(PaymentType=");
        sb.append(this.PaymentType);
        sb.append(", CurrentPayLaterPlanName=");
        sb.append(this.CurrentPayLaterPlanName);
        sb.append(", TotalPartialPayLater=");
        sb.append(this.TotalPartialPayLater);
        sb.append(", TotalPartialGoPay=");
        sb.append(this.TotalPartialGoPay);
        sb.append(", TotalPartialCash=");
        sb.append(this.TotalPartialCash);
        sb.append(")");
        return sb.toString();
    }

    /**
     * A fresh instance therefore has both strings null and every amount 0.0 until something
     * assigns the fields.
     */
    protected LegacyBookingCanceledByUserEvent() {
        super(null);
    }
}
