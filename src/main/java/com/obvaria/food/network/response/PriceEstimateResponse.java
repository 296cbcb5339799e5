/*
 * Carries a price estimate read from JSON: cart price, delivery fees, two discounted cart prices,
 * distance, a service area id, a dynamic surge flag, payment methods and an optional takeaway
 * charge. The no-arg constructor chains to a private one that sets the fallback values Gson keeps
 * for keys missing from the response. equals and hashCode cover all nine fields in the same order
 * as toString.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PriceEstimateResponse {
    @SerializedName(value = "dynamic_surge_enabled")
    public final boolean isDynamicSurgeEnabled;
    @SerializedName(value = "cart_price")
    public final double cartPrice;
    @SerializedName(value = "delivery_fees")
    public final double deliveryFees;
    @SerializedName(value = "promo_discount_cart_price")
    public final double promoDiscountCartPrice;
    @SerializedName(value = "voucher_discount_cart_price")
    public final double voucherDiscountCartPrice;
    @SerializedName(value = "payment_methods")
    public final List<PaymentMethodResponse> paymentMethodRespons;
    @SerializedName(value = "service_area")
    public final long serviceAreaId;
    @SerializedName(value = "distance")
    public final double distance;
    @SerializedName(value = "takeaway_charges")
    public final Double takeAwayCharges;

    public PriceEstimateResponse() {
        this((byte) 0);
    }

    /**
     * Sets serviceAreaId to -1 rather than 0, all amounts and the distance to 0.0, and
     * takeAwayCharges to null. A null list is rejected through Intrinsics.
     */
    private PriceEstimateResponse(List<PaymentMethodResponse> paymentMethodRespons) {
        Intrinsics.checkParameterIsNotNull(paymentMethodRespons, "paymentMethodRespons");
        this.serviceAreaId = -1L;
        this.distance = 0.0d;
        this.isDynamicSurgeEnabled = false;
        this.cartPrice = 0.0d;
        this.deliveryFees = 0.0d;
        this.voucherDiscountCartPrice = 0.0d;
        this.promoDiscountCartPrice = 0.0d;
        this.paymentMethodRespons = paymentMethodRespons;
        this.takeAwayCharges = null;
    }

    /**
     * Passes Kotlin's shared EmptyList singleton, so a default instance carries an empty payment
     * method list rather than null.
     */
    public PriceEstimateResponse(byte b) {
        this(EmptyList.INSTANCE);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PriceEstimateResponse) {
                PriceEstimateResponse priceEstimateResponse = (PriceEstimateResponse) other;
                // Doubles are compared with Double.compare, so two NaN amounts count as equal and
                // 0.0 differs from -0.0. This matches the raw bit patterns that hashCode hashes.
                if (this.serviceAreaId == priceEstimateResponse.serviceAreaId && Double.compare(this.distance, priceEstimateResponse.distance) == 0 && this.isDynamicSurgeEnabled == priceEstimateResponse.isDynamicSurgeEnabled && Double.compare(this.cartPrice, priceEstimateResponse.cartPrice) == 0 && Double.compare(this.deliveryFees, priceEstimateResponse.deliveryFees) == 0 && Double.compare(this.voucherDiscountCartPrice, priceEstimateResponse.voucherDiscountCartPrice) == 0 && Double.compare(this.promoDiscountCartPrice, priceEstimateResponse.promoDiscountCartPrice) == 0 && Intrinsics.areEqual(this.paymentMethodRespons, priceEstimateResponse.paymentMethodRespons) && Intrinsics.areEqual(this.takeAwayCharges, priceEstimateResponse.takeAwayCharges)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long distanceBits = Double.doubleToLongBits(this.distance);
        // Each long or double is folded to an int as (int)(v ^ (v >>> 32)) on its raw bits. For
        // the default serviceAreaId of -1 this gives 0xFFFFFFFF00000000, which casts to the int 0.
        int base = (((int) (this.serviceAreaId ^ (this.serviceAreaId >>> 32)) * 31) + (int) (distanceBits ^ (distanceBits >>> 32))) * 31;
        boolean dynamicSurgeEnabled = this.isDynamicSurgeEnabled;
        long cartPriceBits = Double.doubleToLongBits(this.cartPrice);
        long deliveryFeesBits = Double.doubleToLongBits(this.deliveryFees);
        long voucherDiscountBits = Double.doubleToLongBits(this.voucherDiscountCartPrice);
        long promoDiscountBits = Double.doubleToLongBits(this.promoDiscountCartPrice);
        // Continues the running total, multiplying by 31 before adding each next field; the surge
        // flag counts as 1 or 0.
        int hashCode = (((((base + (dynamicSurgeEnabled ? 1 : 0)) * 31 + (int) (cartPriceBits ^ (cartPriceBits >>> 32))) * 31
                + (int) (deliveryFeesBits ^ (deliveryFeesBits >>> 32))) * 31
                + (int) (voucherDiscountBits ^ (voucherDiscountBits >>> 32))) * 31
                + (int) (promoDiscountBits ^ (promoDiscountBits >>> 32))) * 31;
        List<PaymentMethodResponse> list = this.paymentMethodRespons;
        int i = 0;
        // A null list or a null takeaway charge adds 0. For a default instance every earlier term
        // is 0 and the empty list adds 1, as the List contract gives for an empty list, so the
        // result is (0+1)*31+0 = 31.
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        Double takeAwayCharges = this.takeAwayCharges;
        if (takeAwayCharges != null) {
            i = takeAwayCharges.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PriceEstimateResponse(serviceAreaId=");
        sb.append(this.serviceAreaId);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", isDynamicSurgeEnabled=");
        sb.append(this.isDynamicSurgeEnabled);
        sb.append(", cartPrice=");
        sb.append(this.cartPrice);
        sb.append(", deliveryFees=");
        sb.append(this.deliveryFees);
        sb.append(", voucherDiscountCartPrice=");
        sb.append(this.voucherDiscountCartPrice);
        sb.append(", promoDiscountCartPrice=");
        sb.append(this.promoDiscountCartPrice);
        sb.append(", paymentMethodRespons=");
        sb.append(this.paymentMethodRespons);
        sb.append(", takeAwayCharges=");
        sb.append(this.takeAwayCharges);
        sb.append(")");
        return sb.toString();
    }
}
