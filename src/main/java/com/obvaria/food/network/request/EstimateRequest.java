/*
 * Holds the inputs of a price estimate as a Gson-mapped body: payment types, origin and
 * destination coordinates as strings, cart price, voucher, discounted cart price and restaurant
 * id. The constructor rejects only a null payment type list or a null restaurant id. The other
 * reference fields may be null; equals compares them null-safely and hashCode counts a null as 0.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class EstimateRequest {
    @SerializedName("payment_types")
    private final List<Integer> paymentType;
    @SerializedName("origin_lat_long")
    private final String originLatLong;
    @SerializedName("destination_lat_long")
    private final String destinationLatLong;
    /**
     * Both prices are primitive ints, so unlike the string fields they can never be null.
     */
    @SerializedName("cart_price")
    private final int cartPrice;
    @SerializedName("voucher_id")
    private final String voucherId;
    @SerializedName("promo_discount_cart_price")
    private final int promoDiscountedCartPrice;
    @SerializedName("restaurant_uuid")
    private final String restaurantUUID;

    /**
     * The list reference is stored as passed, so a later change to that same list object shows up
     * in this request, and in its equals and hashCode.
     */
    public EstimateRequest(List<Integer> paymentType, String originLatLong, String destinationLatLong, int cartPrice, String voucherId, int promoDiscountedCartPrice, String restaurantUUID) {
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(restaurantUUID, "restaurantUUID");
        this.paymentType = paymentType;
        this.originLatLong = originLatLong;
        this.destinationLatLong = destinationLatLong;
        this.cartPrice = cartPrice;
        this.voucherId = voucherId;
        this.promoDiscountedCartPrice = promoDiscountedCartPrice;
        this.restaurantUUID = restaurantUUID;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EstimateRequest)) {
            return false;
        }
        EstimateRequest estimateRequest = (EstimateRequest) other;
        // Compares all seven fields: the two prices with ==, the rest null-safely through
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.paymentType, estimateRequest.paymentType) && Intrinsics.areEqual(this.originLatLong, estimateRequest.originLatLong) && Intrinsics.areEqual(this.destinationLatLong, estimateRequest.destinationLatLong) && this.cartPrice == estimateRequest.cartPrice && Intrinsics.areEqual(this.voucherId, estimateRequest.voucherId) && this.promoDiscountedCartPrice == estimateRequest.promoDiscountedCartPrice && Intrinsics.areEqual(this.restaurantUUID, estimateRequest.restaurantUUID);
    }

    @Override
    public final int hashCode() {
        List<Integer> paymentTypes = this.paymentType;
        // Folds the fields in declaration order with a multiplier of 31. cartPrice ends up
        // multiplied by 31^3 = 29791 and promoDiscountedCartPrice by 31, so raising cartPrice by 1
        // raises the hash by 29791, with int wrap-around on overflow.
        int withOrigin = ((paymentTypes != null ? paymentTypes.hashCode() : 0) * 31) + (this.originLatLong != null ? this.originLatLong.hashCode() : 0);
        int withDestination = (withOrigin * 31) + (this.destinationLatLong != null ? this.destinationLatLong.hashCode() : 0);
        int beforeCartPrice = withDestination * 31;
        int i = this.cartPrice;
        int withPromo = ((((beforeCartPrice + i) * 31) + (this.voucherId != null ? this.voucherId.hashCode() : 0)) * 31) + this.promoDiscountedCartPrice;
        String restaurantUUID = this.restaurantUUID;
        return (withPromo * 31) + (restaurantUUID != null ? restaurantUUID.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Names every field in constructor order; null references print as "null".
        StringBuilder sb = new StringBuilder("EstimateRequest(paymentType=");
        sb.append(this.paymentType);
        sb.append(", originLatLong=");
        sb.append(this.originLatLong);
        sb.append(", destinationLatLong=");
        sb.append(this.destinationLatLong);
        sb.append(", cartPrice=");
        sb.append(this.cartPrice);
        sb.append(", voucherId=");
        sb.append(this.voucherId);
        sb.append(", promoDiscountedCartPrice=");
        sb.append(this.promoDiscountedCartPrice);
        sb.append(", restaurantUUID=");
        sb.append(this.restaurantUUID);
        sb.append(")");
        return sb.toString();
    }
}
