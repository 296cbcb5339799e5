/*
 * Carries timing, distance and order details for a customer pick-up as a mutable analytics event.
 * Gson writes its private fields under @SerializedName keys, some of which contain spaces and
 * units in parentheses. The only constructor is protected, takes no arguments, passes null to
 * BaseEvent as the event name and assigns no field, so an instance it makes holds 0 for every int
 * and null for every String. equals, hashCode and toString read the current field values on each
 * call, all in the same order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CustomerPickUpEvent extends BaseEvent {
    @SerializedName("ActualShoppingPriceDifference")
    private String actualShoppingPriceDifference;
    /**
     * The key contains a space and "(m)", so a consumer must match it character for character.
     */
    @SerializedName("DriverDistance (m)")
    private String driverDistance;
    @SerializedName("DriverDropoffTime (min)")
    private int driverDropOffTime;
    @SerializedName("DriverId")
    private String driverID;
    @SerializedName("DriverPickupTime (min)")
    private int driverPickUpTime;
    @SerializedName("EstimatedDistanceKm")
    private String estimatedDistance;
    @SerializedName("OrderNo")
    private String orderNo;
    @SerializedName("TimeFromBookingConfirmedSec")
    private int timeFromBookingConfirmed;
    @SerializedName("TimeFromBookingStartedSec")
    private int timeFromBookingStarted;

    /**
     * Equality covers all nine fields. The four ints use == and the five strings use Intrinsics.areEqual, so null
     * strings match each other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomerPickUpEvent) {
                CustomerPickUpEvent customerPickUpEvent = (CustomerPickUpEvent) obj;
                // Starts with three int comparisons, then mixes Strings and the remaining int in
                // the same order hashCode folds them.
                if (this.timeFromBookingStarted == customerPickUpEvent.timeFromBookingStarted && this.timeFromBookingConfirmed == customerPickUpEvent.timeFromBookingConfirmed && this.driverPickUpTime == customerPickUpEvent.driverPickUpTime && Intrinsics.areEqual(this.estimatedDistance, customerPickUpEvent.estimatedDistance) && Intrinsics.areEqual(this.actualShoppingPriceDifference, customerPickUpEvent.actualShoppingPriceDifference) && this.driverDropOffTime == customerPickUpEvent.driverDropOffTime && Intrinsics.areEqual(this.orderNo, customerPickUpEvent.orderNo) && Intrinsics.areEqual(this.driverID, customerPickUpEvent.driverID) && Intrinsics.areEqual(this.driverDistance, customerPickUpEvent.driverDistance)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three leading ints fold without null checks. For example, started 2, confirmed 3 and
        // pickup 4 give ((2*31+3)*31+4)*31 = 62589 before estimatedDistance is added. Later steps
        // can pass Integer.MAX_VALUE and wrap.
        int pickUpTimeHash = ((((this.timeFromBookingStarted * 31) + this.timeFromBookingConfirmed) * 31) + this.driverPickUpTime) * 31;
        String estimatedDistance = this.estimatedDistance;
        int driverDistanceHash = 0;
        int estimatedDistanceHash = (pickUpTimeHash + (estimatedDistance != null ? estimatedDistance.hashCode() : 0)) * 31;
        String actualShoppingPriceDifference = this.actualShoppingPriceDifference;
        // driverDropOffTime sits between two Strings here, matching its place in equals.
        int dropOffTimeHash = (((estimatedDistanceHash + (actualShoppingPriceDifference != null ? actualShoppingPriceDifference.hashCode() : 0)) * 31) + this.driverDropOffTime) * 31;
        String orderNo = this.orderNo;
        int orderNoHash = (dropOffTimeHash + (orderNo != null ? orderNo.hashCode() : 0)) * 31;
        String driverID = this.driverID;
        int driverIdHash = (orderNoHash + (driverID != null ? driverID.hashCode() : 0)) * 31;
        String driverDistance = this.driverDistance;
        if (driverDistance != null) {
            driverDistanceHash = driverDistance.hashCode();
        }
        // driverDistance is added without a trailing *31.
        return driverIdHash + driverDistanceHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomerPickUpEvent(timeFromBookingStarted=");
        sb.append(this.timeFromBookingStarted);
        sb.append(", timeFromBookingConfirmed=");
        sb.append(this.timeFromBookingConfirmed);
        sb.append(", driverPickUpTime=");
        sb.append(this.driverPickUpTime);
        sb.append(", estimatedDistance=");
        sb.append(this.estimatedDistance);
        sb.append(", actualShoppingPriceDifference=");
        sb.append(this.actualShoppingPriceDifference);
        sb.append(", driverDropOffTime=");
        sb.append(this.driverDropOffTime);
        sb.append(", orderNo=");
        sb.append(this.orderNo);
        sb.append(", driverID=");
        sb.append(this.driverID);
        sb.append(", driverDistance=");
        sb.append(this.driverDistance);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Passes null as the event name and leaves every field at its default. The fields are not
     * final, so nothing has to be assigned here.
     */
    protected CustomerPickUpEvent() {
        super(null);
    }
}
