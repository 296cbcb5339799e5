/*
 * Holds a flat record of booking timings, route coordinates, merchant details, prices, payment
 * split and basket contents. Each field carries a @SerializedName key, so Gson writes it under
 * that key rather than under the Java field name. toString, hashCode and equals walk the same
 * fields in the same declared order. Two events are therefore equal exactly when every declared
 * field matches, and equal events hash alike. None of the three methods reads anything inherited
 * from BaseEvent.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class NoDriverFoundEvent extends BaseEvent {
    @SerializedName("TimeFromBookingStartedSec")
    private int timeFromBookingStarted;
    @SerializedName("TimeFromBookingConfirmedSec")
    private int timeFromBookingConfirmed;
    /**
     * Distance and all four coordinates are Strings, so they serialize as JSON strings rather than
     * numbers, and equals compares them by exact text; for example "1.50" and "1.5" differ.
     */
    @SerializedName("EstimatedDistanceKm")
    private String estimatedDistance;
    @SerializedName("OriginLatitude")
    private String originLat;
    @SerializedName("OriginLongitude")
    private String originLong;
    @SerializedName("DestinationLatitude")
    private String destinationLat;
    @SerializedName("DestinationLongitude")
    private String destinationLong;
    @SerializedName("MerchantID")
    private String merchantID;
    @SerializedName("MerchantName")
    private String merchantName;
    @SerializedName("MerchantAddress")
    private String merchantAddress;
    @SerializedName("MerchantCategory")
    private String merchantCategory;
    /**
     * Prices and the discount are Strings, while the three partial totals below are doubles;
     * changing a field's type changes both its JSON value type and how equals compares it.
     */
    @SerializedName("EstimatedShoppingPrice")
    private String estimatedShoppingPrice;
    @SerializedName("CustomerPrice")
    private String customerPrice;
    @SerializedName("TotalDiscount")
    private String totalDiscount;
    @SerializedName("PaymentType")
    private String paymentType;
    @SerializedName("BasketItems")
    private String basketItems;
    /**
     * Kept apart from basketItems; nothing in this class computes one from the other.
     */
    @SerializedName("BasketSize")
    private int basketSize;
    @SerializedName("IsPartner")
    private boolean isPartner;
    @SerializedName("CurrentPayLaterPlanName")
    private String currentPayLaterPlanName;
    /**
     * The three partial totals are primitives, so an unset total is 0.0 rather than null.
     */
    @SerializedName("TotalPartialPayLater")
    private double totalPartialPayLater;
    @SerializedName("TotalPartialGoPay")
    private double totalPartialGoPay;
    @SerializedName("TotalPartialCash")
    private double totalPartialCash;

    /**
     * Takes no arguments and assigns no field, so an instance built here starts with every field
     * at its Java default: 0, 0.0, false or null.
     */
    protected NoDriverFoundEvent() {
        super(null);
    }

    @Override
    public final String toString() {
        return "NoDriverFoundEvent(timeFromBookingStarted=" + this.timeFromBookingStarted +
                ", timeFromBookingConfirmed=" + this.timeFromBookingConfirmed +
                ", estimatedDistance=" + this.estimatedDistance +
                ", originLat=" + this.originLat +
                ", originLong=" + this.originLong +
                ", destinationLat=" + this.destinationLat +
                ", destinationLong=" + this.destinationLong +
                ", merchantID=" + this.merchantID +
                ", merchantName=" + this.merchantName +
                ", merchantAddress=" + this.merchantAddress +
                ", merchantCategory=" + this.merchantCategory +
                ", estimatedShoppingPrice=" + this.estimatedShoppingPrice +
                ", customerPrice=" + this.customerPrice +
                ", totalDiscount=" + this.totalDiscount +
                ", paymentType=" + this.paymentType +
                ", basketItems=" + this.basketItems +
                ", basketSize=" + this.basketSize +
                ", isPartner=" + this.isPartner +
                ", currentPayLaterPlanName=" + this.currentPayLaterPlanName +
                ", totalPartialPayLater=" + this.totalPartialPayLater +
                ", totalPartialGoPay=" + this.totalPartialGoPay +
                ", totalPartialCash=" + this.totalPartialCash + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds from the two ints, then folds each later field in as result * 31 + fieldHash in
        // declaration order; 10 and 5 seconds give 10 * 31 + 5 = 315 before estimatedDistance is
        // added, and int overflow simply wraps.
        int result = this.timeFromBookingStarted * 31 + this.timeFromBookingConfirmed;
        // A null String contributes 0, which keeps the hash consistent with the null-tolerant
        // comparison in equals.
        result = result * 31 + (this.estimatedDistance != null ? this.estimatedDistance.hashCode() : 0);
        result = result * 31 + (this.originLat != null ? this.originLat.hashCode() : 0);
        result = result * 31 + (this.originLong != null ? this.originLong.hashCode() : 0);
        result = result * 31 + (this.destinationLat != null ? this.destinationLat.hashCode() : 0);
        result = result * 31 + (this.destinationLong != null ? this.destinationLong.hashCode() : 0);
        result = result * 31 + (this.merchantID != null ? this.merchantID.hashCode() : 0);
        result = result * 31 + (this.merchantName != null ? this.merchantName.hashCode() : 0);
        result = result * 31 + (this.merchantAddress != null ? this.merchantAddress.hashCode() : 0);
        result = result * 31 + (this.merchantCategory != null ? this.merchantCategory.hashCode() : 0);
        result = result * 31 + (this.estimatedShoppingPrice != null ? this.estimatedShoppingPrice.hashCode() : 0);
        result = result * 31 + (this.customerPrice != null ? this.customerPrice.hashCode() : 0);
        result = result * 31 + (this.totalDiscount != null ? this.totalDiscount.hashCode() : 0);
        result = result * 31 + (this.paymentType != null ? this.paymentType.hashCode() : 0);
        result = result * 31 + (this.basketItems != null ? this.basketItems.hashCode() : 0);
        result = result * 31 + this.basketSize;
        // The boolean folds in as 1 for true and 0 for false.
        result = result * 31 + (this.isPartner ? 1 : 0);
        result = result * 31 + (this.currentPayLaterPlanName != null ? this.currentPayLaterPlanName.hashCode() : 0);
        // Same folding as Double.hashCode: the low and high 32 bits of the IEEE bit pattern are
        // XORed. This matches the Double.compare test in equals, under which NaN equals NaN while
        // 0.0 and -0.0 differ.
        result = result * 31 + ((int) Double.doubleToLongBits(this.totalPartialPayLater) ^ (int) (Double.doubleToLongBits(this.totalPartialPayLater) >>> 32));
        result = result * 31 + ((int) Double.doubleToLongBits(this.totalPartialGoPay) ^ (int) (Double.doubleToLongBits(this.totalPartialGoPay) >>> 32));
        result = result * 31 + ((int) Double.doubleToLongBits(this.totalPartialCash) ^ (int) (Double.doubleToLongBits(this.totalPartialCash) >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference returns true at once. A null or foreign object fails instanceof and
        // returns false, and since the class is final, instanceof here means exactly this class.
        if (this != object) {
            if (!(object instanceof NoDriverFoundEvent)) {
                return false;
            }

            NoDriverFoundEvent event = (NoDriverFoundEvent) object;
            // The first mismatch ends the chain and returns false; Intrinsics.areEqual treats two
            // nulls as equal and null versus non-null as unequal.
            if (!(this.timeFromBookingStarted == event.timeFromBookingStarted) ||
                    !(this.timeFromBookingConfirmed == event.timeFromBookingConfirmed) ||
                    !Intrinsics.areEqual(this.estimatedDistance, event.estimatedDistance) ||
                    !Intrinsics.areEqual(this.originLat, event.originLat) ||
                    !Intrinsics.areEqual(this.originLong, event.originLong) ||
                    !Intrinsics.areEqual(this.destinationLat, event.destinationLat) ||
                    !Intrinsics.areEqual(this.destinationLong, event.destinationLong) ||
                    !Intrinsics.areEqual(this.merchantID, event.merchantID) ||
                    !Intrinsics.areEqual(this.merchantName, event.merchantName) ||
                    !Intrinsics.areEqual(this.merchantAddress, event.merchantAddress) ||
                    !Intrinsics.areEqual(this.merchantCategory, event.merchantCategory) ||
                    !Intrinsics.areEqual(this.estimatedShoppingPrice, event.estimatedShoppingPrice) ||
                    !Intrinsics.areEqual(this.customerPrice, event.customerPrice) ||
                    !Intrinsics.areEqual(this.totalDiscount, event.totalDiscount) ||
                    !Intrinsics.areEqual(this.paymentType, event.paymentType) ||
                    !Intrinsics.areEqual(this.basketItems, event.basketItems) ||
                    !(this.basketSize == event.basketSize) ||
                    !(this.isPartner == event.isPartner) ||
                    !Intrinsics.areEqual(this.currentPayLaterPlanName, event.currentPayLaterPlanName) ||
                    Double.compare(this.totalPartialPayLater, event.totalPartialPayLater) != 0 ||
                    Double.compare(this.totalPartialGoPay, event.totalPartialGoPay) != 0 ||
                    Double.compare(this.totalPartialCash, event.totalPartialCash) != 0) {
                return false;
            }
        }

        return true;
    }
}
