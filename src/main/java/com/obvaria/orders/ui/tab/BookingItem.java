/*
 * Gson model of one booking entry, holding two nested Location objects read from the "origin" and
 * "destination" keys.
 */
package com.obvaria.orders.ui.tab;

import com.google.gson.annotations.SerializedName;

public final class BookingItem {

    @SerializedName(value = "order_number") public String orderNumber;
    /**
     * Boxed Integer, so a missing or null "service_type" leaves this null rather than 0.
     */
    @SerializedName(value = "service_type") public Integer serviceType;
    @SerializedName(value = "status") private String status;
    @SerializedName(value = "completed_at") private String completedAt;
    @SerializedName(value = "order_url") private String orderUrl;
    @SerializedName(value = "origin") private Location origin;
    @SerializedName(value = "destination") private Location destination;

    /**
     * Non-static inner class, so each Location instance is tied to an enclosing BookingItem.
     */
    public final class Location {

        @SerializedName(value = "address") private String address;
        /**
         * Coordinates are primitive doubles, so an absent key leaves 0.0 instead of null.
         */
        @SerializedName(value = "latitude") private double latitude;
        @SerializedName(value = "longitude") private double longitude;
        @SerializedName(value = "name") private String name;
        @SerializedName(value = "note") private String note;
        @SerializedName(value = "type") private String type;
    }
}
