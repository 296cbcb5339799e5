/*
 * Records the moment a driver is found as a mutable event, with two int timings from booking start
 * and confirmation and five String details, which Gson writes under @SerializedName keys. The
 * protected no-arg constructor passes null to BaseEvent and assigns nothing, so the fields start
 * as 0 and null. equals, hashCode and toString read them in one shared order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DriverFoundEvent extends BaseEvent {
    @SerializedName("DriverDistance (m)")
    private String driverDistance;
    @SerializedName("DriverId")
    private String driverId;
    /**
     * A String here, while the same JSON key holds an int in CustomerPickUpEvent, so consumers see
     * two value types under one key name.
     */
    @SerializedName("DriverPickupTime (min)")
    private String driverPickUpTime;
    @SerializedName("EstimatedDistanceKm")
    private String estimatedDistance;
    @SerializedName("OrderNo")
    private String orderNo;
    @SerializedName("TimeFromBookingConfirmedSec")
    private int timeFromBookingConfirmed;
    @SerializedName("TimeFromBookingStartedSec")
    private int timeFromBookingStarted;

    /**
     * Compares the two int timings with == and the five strings through Intrinsics.areEqual, in the order
     * hashCode folds them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DriverFoundEvent) {
                DriverFoundEvent driverFoundEvent = (DriverFoundEvent) obj;
                if (this.timeFromBookingStarted == driverFoundEvent.timeFromBookingStarted && this.timeFromBookingConfirmed == driverFoundEvent.timeFromBookingConfirmed && Intrinsics.areEqual(this.driverPickUpTime, driverFoundEvent.driverPickUpTime) && Intrinsics.areEqual(this.estimatedDistance, driverFoundEvent.estimatedDistance) && Intrinsics.areEqual(this.driverDistance, driverFoundEvent.driverDistance) && Intrinsics.areEqual(this.orderNo, driverFoundEvent.orderNo) && Intrinsics.areEqual(this.driverId, driverFoundEvent.driverId)) {
                    return true;
                }
            }
            // null and objects of other classes fall through to false.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Started 1 and confirmed 2 give (1*31+2)*31 = 1023. With all Strings null, each later
        // step only multiplies by 31, so the result is 1023*31^4 = 944761983.
        int bookingTimesHash = ((this.timeFromBookingStarted * 31) + this.timeFromBookingConfirmed) * 31;
        String driverPickUpTime = this.driverPickUpTime;
        int driverIdHash = 0;
        int pickUpTimeHash = (bookingTimesHash + (driverPickUpTime != null ? driverPickUpTime.hashCode() : 0)) * 31;
        String estimatedDistance = this.estimatedDistance;
        int estimatedDistanceHash = (pickUpTimeHash + (estimatedDistance != null ? estimatedDistance.hashCode() : 0)) * 31;
        String driverDistance = this.driverDistance;
        int driverDistanceHash = (estimatedDistanceHash + (driverDistance != null ? driverDistance.hashCode() : 0)) * 31;
        String orderNo = this.orderNo;
        int orderNoHash = (driverDistanceHash + (orderNo != null ? orderNo.hashCode() : 0)) * 31;
        String driverId = this.driverId;
        if (driverId != null) {
            driverIdHash = driverId.hashCode();
        }
        // driverId is added without a trailing *31.
        return orderNoHash + driverIdHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DriverFoundEvent(timeFromBookingStarted=");
        sb.append(this.timeFromBookingStarted);
        sb.append(", timeFromBookingConfirmed=");
        sb.append(this.timeFromBookingConfirmed);
        sb.append(", driverPickUpTime=");
        sb.append(this.driverPickUpTime);
        sb.append(", estimatedDistance=");
        sb.append(this.estimatedDistance);
        sb.append(", driverDistance=");
        sb.append(this.driverDistance);
        sb.append(", orderNo=");
        sb.append(this.orderNo);
        sb.append(", driverId=");
        sb.append(this.driverId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The fields are not final, so this constructor can leave them at 0 and null.
     */
    protected DriverFoundEvent() {
        super(null);
    }
}
