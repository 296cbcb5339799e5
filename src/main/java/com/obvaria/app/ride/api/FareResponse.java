/*
 * Holds a fare quote for a ride: distance, prices, routes, voucher and GoPay pricing, surge flag,
 * estimate token, currency, service area, allocation strategy and managed-queue details, each read
 * from the JSON key named in its annotation. The public constructor sets all twelve fields and
 * rejects a null routes list, token or currency. After that only isSurge is final, so any caller
 * can reassign the other public fields. equals, hashCode and toString follow the constructor's
 * field order.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class FareResponse {
    @SerializedName("allocationStrategy")
    public String allocationStrategy;
    @SerializedName("customerNonDiscountedCashPrice")
    public double customerNonDiscountedCashPrice;
    @SerializedName("estimate_token")
    public String estimateToken;
    @SerializedName("goPayPrice")
    public GoPayPrice goPayPrice;
    /**
     * The only final field, so no code can reassign it after construction.
     */
    @SerializedName("is_surge")
    public final boolean isSurge;
    @SerializedName("pricing_currency")
    public String currencyCode;
    @SerializedName("managedQueueDetails")
    public ManagedQueueDetails managedQueueDetails;
    @SerializedName("routes")
    public List<Route> routes;
    @SerializedName("serviceAreaId")
    public int serviceAreaID;
    @SerializedName("totalDistance")
    public double totalDistance;
    @SerializedName("totalPrice")
    public double totalPrice;
    @SerializedName("voucherInfo")
    public VoucherInfoResponse voucherInfo;

    public FareResponse(double totalDistance, double totalPrice, double customerNonDiscountedCashPrice, List<Route> routes, VoucherInfoResponse voucherInfo, GoPayPrice goPayPrice, boolean isSurge, String estimateToken, String currencyCode, int serviceAreaID, String allocationStrategy, ManagedQueueDetails managedQueueDetails) {
        // These three throw when given null, so a new FareResponse starts with non-null routes,
        // token and currency; voucherInfo, goPayPrice, allocationStrategy and managedQueueDetails
        // may be null.
        Intrinsics.checkParameterIsNotNull(routes, "routes");
        Intrinsics.checkParameterIsNotNull(estimateToken, "estimateToken");
        Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
        this.totalDistance = totalDistance;
        this.totalPrice = totalPrice;
        this.customerNonDiscountedCashPrice = customerNonDiscountedCashPrice;
        this.routes = routes;
        this.voucherInfo = voucherInfo;
        this.goPayPrice = goPayPrice;
        this.isSurge = isSurge;
        this.estimateToken = estimateToken;
        this.currencyCode = currencyCode;
        this.serviceAreaID = serviceAreaID;
        this.allocationStrategy = allocationStrategy;
        this.managedQueueDetails = managedQueueDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FareResponse) {
                FareResponse fareResponse = (FareResponse) obj;
                // Routes compare with List.equals, so both lists need the same elements in the
                // same order; doubles use Double.compare, and the first mismatch returns false.
                if (Double.compare(this.totalDistance, fareResponse.totalDistance) != 0 || Double.compare(this.totalPrice, fareResponse.totalPrice) != 0 || Double.compare(this.customerNonDiscountedCashPrice, fareResponse.customerNonDiscountedCashPrice) != 0 || !Intrinsics.areEqual(this.routes, fareResponse.routes) || !Intrinsics.areEqual(this.voucherInfo, fareResponse.voucherInfo) || !Intrinsics.areEqual(this.goPayPrice, fareResponse.goPayPrice) || this.isSurge != fareResponse.isSurge || !Intrinsics.areEqual(this.estimateToken, fareResponse.estimateToken) || !Intrinsics.areEqual(this.currencyCode, fareResponse.currencyCode)) {
                    return false;
                }
                if (this.serviceAreaID != fareResponse.serviceAreaID || !Intrinsics.areEqual(this.allocationStrategy, fareResponse.allocationStrategy) || !Intrinsics.areEqual(this.managedQueueDetails, fareResponse.managedQueueDetails)) {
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
        long doubleToLongBits = Double.doubleToLongBits(this.totalDistance);
        long doubleToLongBits2 = Double.doubleToLongBits(this.totalPrice);
        long doubleToLongBits3 = Double.doubleToLongBits(this.customerNonDiscountedCashPrice);
        List<Route> routes = this.routes;
        int i = 0;
        // The three doubles are folded and chained first, as totalDistance * 31 + totalPrice,
        // times 31, plus customerNonDiscountedCashPrice. That sum is multiplied by 31, the routes
        // hash is added, and the result is multiplied by 31 again for the next field. For example,
        // with all three doubles 0.0 and an empty list, whose hash is 1, this gives (0 + 1) * 31 =
        // 31.
        int hashCode = ((routes != null ? routes.hashCode() : 0) + ((((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) * 31;
        VoucherInfoResponse voucherInfoResponse = this.voucherInfo;
        int hashCode2 = (hashCode + (voucherInfoResponse != null ? voucherInfoResponse.hashCode() : 0)) * 31;
        GoPayPrice goPayPrice = this.goPayPrice;
        int hashCode3 = (hashCode2 + (goPayPrice != null ? goPayPrice.hashCode() : 0)) * 31;
        boolean isSurge = this.isSurge;
        if (isSurge) {
            isSurge = true;
        }
        // The surge flag adds 1 when true and 0 when false.
        int hashThroughSurge = (hashCode3 + (isSurge ? 1 : 0)) * 31;
        String estimateToken = this.estimateToken;
        int hashCode4 = (hashThroughSurge + (estimateToken != null ? estimateToken.hashCode() : 0)) * 31;
        String currencyCode = this.currencyCode;
        // serviceAreaID is added as its raw int value between multiplications by 31.
        int hashCode5 = (((hashCode4 + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31) + this.serviceAreaID) * 31;
        String allocationStrategy = this.allocationStrategy;
        int hashCode6 = (hashCode5 + (allocationStrategy != null ? allocationStrategy.hashCode() : 0)) * 31;
        ManagedQueueDetails managedQueueDetails = this.managedQueueDetails;
        if (managedQueueDetails != null) {
            i = managedQueueDetails.hashCode();
        }
        // managedQueueDetails is added last with no final multiply; null adds 0.
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        return "FareResponse(totalDistance=" + this.totalDistance + ", totalPrice=" + this.totalPrice + ", customerNonDiscountedCashPrice=" + this.customerNonDiscountedCashPrice + ", routes=" + this.routes + ", voucherInfo=" + this.voucherInfo + ", goPayPrice=" + this.goPayPrice + ", isSurge=" + this.isSurge + ", estimateToken=" + this.estimateToken + ", currencyCode=" + this.currencyCode + ", serviceAreaID=" + this.serviceAreaID + ", allocationStrategy=" + this.allocationStrategy + ", managedQueueDetails=" + this.managedQueueDetails + ")";
    }
}
