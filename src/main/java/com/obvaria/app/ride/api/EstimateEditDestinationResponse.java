/*
 * Represents the server's price estimate for changing a ride's destination: route, distance, surge
 * flag, previous and new totals, currency, voucher, payment data and the estimate token. Instances
 * are immutable. The only way this class offers to build one is copyWithPrices, which returns a
 * new response with both totals replaced while every other field keeps the same value or
 * reference. equals, hashCode and toString cover all twelve fields in constructor order.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EstimateEditDestinationResponse {
    @SerializedName("pricing_currency")
    public final String currencyCode;
    /**
     * Token for this estimate; the constructor requires it to be non-null.
     */
    @SerializedName("estimate_token")
    public final String estimateToken;
    @SerializedName("gopay_payment_token")
    public final String goPayPaymentToken;
    @SerializedName("is_surge")
    public final boolean isSurge;
    @SerializedName("new_total_price")
    public final double newTotalPrice;
    /**
     * An integer code, compared and hashed as a plain int.
     */
    @SerializedName("payment_method")
    public final int paymentMethod;
    @SerializedName("payment_option")
    public final PaymentOption paymentOption;
    @SerializedName("previous_total_price")
    public final double previousTotalPrice;
    @SerializedName("route_polyline")
    public final String routePolyline;
    @SerializedName("service_area_id")
    public final int serviceAreaID;
    @SerializedName("total_distance")
    public final double totalDistance;
    @SerializedName("voucher_info")
    public final EditDestinationVoucherInfo voucherInfo;

    /**
     * Only routePolyline and estimateToken are checked for null; the other reference fields, such
     * as voucherInfo and paymentOption, may be null.
     */
    private EstimateEditDestinationResponse(String routePolyline, double totalDistance, boolean isSurge, double previousTotalPrice, String estimateToken, int serviceAreaID, int paymentMethod, double newTotalPrice, String currencyCode, EditDestinationVoucherInfo voucherInfo, String goPayPaymentToken, PaymentOption paymentOption) {
        Intrinsics.checkParameterIsNotNull(routePolyline, "routePolyline");
        Intrinsics.checkParameterIsNotNull(estimateToken, "estimateToken");
        this.routePolyline = routePolyline;
        this.totalDistance = totalDistance;
        this.isSurge = isSurge;
        this.previousTotalPrice = previousTotalPrice;
        this.estimateToken = estimateToken;
        this.serviceAreaID = serviceAreaID;
        this.paymentMethod = paymentMethod;
        this.newTotalPrice = newTotalPrice;
        this.currencyCode = currencyCode;
        this.voucherInfo = voucherInfo;
        this.goPayPaymentToken = goPayPaymentToken;
        this.paymentOption = paymentOption;
    }

    // Copies the response with the previous and new total prices replaced.
    public static EstimateEditDestinationResponse copyWithPrices(EstimateEditDestinationResponse estimateEditDestinationResponse, double previousTotalPrice, double newTotalPrice) {
        // These checks throw before any copy is built when the source lacks a polyline or token,
        // and a null source fails sooner with a NullPointerException on the field access. For
        // example, copyWithPrices(r, 120.0, 95.5) yields previousTotalPrice 120.0 and
        // newTotalPrice 95.5, with every other field taken from r.
        Intrinsics.checkParameterIsNotNull(estimateEditDestinationResponse.routePolyline, "routePolyline");
        Intrinsics.checkParameterIsNotNull(estimateEditDestinationResponse.estimateToken, "estimateToken");
        return new EstimateEditDestinationResponse(estimateEditDestinationResponse.routePolyline, estimateEditDestinationResponse.totalDistance, estimateEditDestinationResponse.isSurge, previousTotalPrice, estimateEditDestinationResponse.estimateToken, estimateEditDestinationResponse.serviceAreaID, estimateEditDestinationResponse.paymentMethod, newTotalPrice, estimateEditDestinationResponse.currencyCode, estimateEditDestinationResponse.voucherInfo, estimateEditDestinationResponse.goPayPaymentToken, estimateEditDestinationResponse.paymentOption);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EstimateEditDestinationResponse) {
                EstimateEditDestinationResponse estimateEditDestinationResponse = (EstimateEditDestinationResponse) obj;
                // Checks run in field order and stop at the first difference; doubles use
                // Double.compare, while booleans and ints use plain !=.
                if (!Intrinsics.areEqual(this.routePolyline, estimateEditDestinationResponse.routePolyline) || Double.compare(this.totalDistance, estimateEditDestinationResponse.totalDistance) != 0 || this.isSurge != estimateEditDestinationResponse.isSurge) {
                    return false;
                }
                if (Double.compare(this.previousTotalPrice, estimateEditDestinationResponse.previousTotalPrice) != 0 || !Intrinsics.areEqual(this.estimateToken, estimateEditDestinationResponse.estimateToken)) {
                    return false;
                }
                if (this.serviceAreaID != estimateEditDestinationResponse.serviceAreaID) {
                    return false;
                }
                if (this.paymentMethod != estimateEditDestinationResponse.paymentMethod) {
                    return false;
                }
                if (Double.compare(this.newTotalPrice, estimateEditDestinationResponse.newTotalPrice) != 0 || !Intrinsics.areEqual(this.currencyCode, estimateEditDestinationResponse.currencyCode) || !Intrinsics.areEqual(this.voucherInfo, estimateEditDestinationResponse.voucherInfo) || !Intrinsics.areEqual(this.goPayPaymentToken, estimateEditDestinationResponse.goPayPaymentToken) || !Intrinsics.areEqual(this.paymentOption, estimateEditDestinationResponse.paymentOption)) {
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
        String routePolyline = this.routePolyline;
        int i = 0;
        int hashCode = (routePolyline != null ? routePolyline.hashCode() : 0) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.totalDistance);
        int hashThroughTotalDistance = (hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        boolean isSurge = this.isSurge;
        if (isSurge) {
            isSurge = true;
        }
        // The surge flag adds 1 when true and 0 when false before the running total is multiplied
        // by 31.
        int hashThroughSurge = (hashThroughTotalDistance + (isSurge ? 1 : 0)) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.previousTotalPrice);
        int hashThroughPreviousTotalPrice = (hashThroughSurge + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        String estimateToken = this.estimateToken;
        // serviceAreaID and paymentMethod are added as their raw int values between
        // multiplications by 31.
        int hashCode2 = (((((hashThroughPreviousTotalPrice + (estimateToken != null ? estimateToken.hashCode() : 0)) * 31) + this.serviceAreaID) * 31) + this.paymentMethod) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.newTotalPrice);
        int hashThroughNewTotalPrice = (hashCode2 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        String currencyCode = this.currencyCode;
        int hashCode3 = (hashThroughNewTotalPrice + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        EditDestinationVoucherInfo editDestinationVoucherInfo = this.voucherInfo;
        int hashCode4 = (hashCode3 + (editDestinationVoucherInfo != null ? editDestinationVoucherInfo.hashCode() : 0)) * 31;
        String goPayPaymentToken = this.goPayPaymentToken;
        int hashCode5 = (hashCode4 + (goPayPaymentToken != null ? goPayPaymentToken.hashCode() : 0)) * 31;
        PaymentOption paymentOption = this.paymentOption;
        if (paymentOption != null) {
            i = paymentOption.hashCode();
        }
        // paymentOption is added last with no final multiply; a null value adds 0.
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        return "EstimateEditDestinationResponse(routePolyline=" + this.routePolyline + ", totalDistance=" + this.totalDistance + ", isSurge=" + this.isSurge + ", previousTotalPrice=" + this.previousTotalPrice + ", estimateToken=" + this.estimateToken + ", serviceAreaID=" + this.serviceAreaID + ", paymentMethod=" + this.paymentMethod + ", newTotalPrice=" + this.newTotalPrice + ", currencyCode=" + this.currencyCode + ", voucherInfo=" + this.voucherInfo + ", goPayPaymentToken=" + this.goPayPaymentToken + ", paymentOption=" + this.paymentOption + ")";
    }
}
