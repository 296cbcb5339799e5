/*
 * Holds the server's answer to a destination edit: order number, new route polyline, destination
 * details, total distance, payment method and new total price, each read from the JSON key in its
 * annotation. Nothing in the class assigns the private fields, so their values come from
 * deserialization. Equality, hashing and toString use all six fields in one shared order.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EditDestinationResponse {
    @SerializedName("destination")
    private DestinationDetailResponse destination;
    @SerializedName("new_total_price")
    private double newTotalPrice;
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("route_polyline")
    private String routePolyline;
    @SerializedName("total_distance")
    private double totalDistance;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditDestinationResponse) {
                EditDestinationResponse editDestinationResponse = (EditDestinationResponse) obj;
                // Fields are compared as order number, polyline, destination, distance, payment
                // method, then price, and the first mismatch returns false; doubles use
                // Double.compare, so NaN matches NaN.
                if (!Intrinsics.areEqual(this.orderNumber, editDestinationResponse.orderNumber) || !Intrinsics.areEqual(this.routePolyline, editDestinationResponse.routePolyline) || !Intrinsics.areEqual(this.destination, editDestinationResponse.destination) || Double.compare(this.totalDistance, editDestinationResponse.totalDistance) != 0 || !Intrinsics.areEqual(this.paymentMethod, editDestinationResponse.paymentMethod) || Double.compare(this.newTotalPrice, editDestinationResponse.newTotalPrice) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String orderNumber = this.orderNumber;
        int i = 0;
        int hashCode = (orderNumber != null ? orderNumber.hashCode() : 0) * 31;
        String routePolyline = this.routePolyline;
        int hashCode2 = (hashCode + (routePolyline != null ? routePolyline.hashCode() : 0)) * 31;
        DestinationDetailResponse destinationDetailResponse = this.destination;
        int hashCode3 = (hashCode2 + (destinationDetailResponse != null ? destinationDetailResponse.hashCode() : 0)) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.totalDistance);
        // Running hash after four fields; a null paymentMethod then adds 0, and newTotalPrice's
        // folded bits are added last with no further multiply.
        int hashThroughTotalDistance = (hashCode3 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        String paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            i = paymentMethod.hashCode();
        }
        long doubleToLongBits2 = Double.doubleToLongBits(this.newTotalPrice);
        return ((hashThroughTotalDistance + i) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public final String toString() {
        return "EditDestinationResponse(orderNumber=" + this.orderNumber + ", routePolyline=" + this.routePolyline + ", destination=" + this.destination + ", totalDistance=" + this.totalDistance + ", paymentMethod=" + this.paymentMethod + ", newTotalPrice=" + this.newTotalPrice + ")";
    }
}
