/*
 * Holds the fourteen properties of an analytics event whose fixed name is handed to BaseEvent:
 * strings, nullable Double amounts, a boolean, an int and a primitive double, each tagged with its
 * Gson JSON key. The constructor null-checks introSheet, source and defaultPaymentType and stores
 * every argument as given. equals and hashCode walk the fields in declaration order, using a
 * comparison that suits each kind, so equal objects always hash alike. toString prints the same
 * fields under their Java names.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SawPayLaterIntoScreenEvent extends BaseEvent {
    @SerializedName("IntroSheet")
    private final String introSheet;
    @SerializedName("Source")
    private final String source;
    @SerializedName("CurrentPayLaterPlanName")
    private final String currentPayLaterPlanName;
    @SerializedName("GoPayBalanceStatus")
    private final String goPayBalanceStatus;
    /**
     * CurrentBalance, PayLaterBalance and TotalDiscount are boxed Double values, so each may be
     * null, whereas CustomerPrice below is a primitive double that always holds a number.
     */
    @SerializedName("CurrentBalance")
    private final Double currentBalance;
    @SerializedName("PayLaterBalance")
    private final Double payLaterBalance;
    @SerializedName("PayLaterUserStatus")
    private final String payLaterUserStatus;
    @SerializedName("SegmentedPricing")
    private final String segmentedPricing;
    @SerializedName("IsPartner")
    private final boolean isPartner;
    @SerializedName("DefaultPaymentType")
    private final String defaultPaymentType;
    @SerializedName("EstimatedShoppingPrice")
    private final String estimatedShoppingPrice;
    @SerializedName("EstimatedCost")
    private final int estimatedCost;
    @SerializedName("CustomerPrice")
    private final double customerPrice;
    @SerializedName("TotalDiscount")
    private final Double totalDiscount;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SawPayLaterIntoScreenEvent)) {
                return false;
            }

            // Boxed Doubles go through areEqual, which uses Double.equals. The primitive
            // customerPrice uses Double.compare, which counts NaN as equal to NaN and tells 0.0
            // from -0.0, matching the bit-based hash below. The boolean and the int are compared
            // with !=, and any single mismatch returns false.
            if (!Intrinsics.areEqual(this.introSheet, ((SawPayLaterIntoScreenEvent)other).introSheet) || !Intrinsics.areEqual(this.source, ((SawPayLaterIntoScreenEvent)other).source) || !Intrinsics.areEqual(this.currentPayLaterPlanName, ((SawPayLaterIntoScreenEvent)other).currentPayLaterPlanName) || !Intrinsics.areEqual(this.goPayBalanceStatus, ((SawPayLaterIntoScreenEvent)other).goPayBalanceStatus) || !Intrinsics.areEqual(this.currentBalance, ((SawPayLaterIntoScreenEvent)other).currentBalance) || !Intrinsics.areEqual(this.payLaterBalance, ((SawPayLaterIntoScreenEvent)other).payLaterBalance) || !Intrinsics.areEqual(this.payLaterUserStatus, ((SawPayLaterIntoScreenEvent)other).payLaterUserStatus) || !Intrinsics.areEqual(this.segmentedPricing, ((SawPayLaterIntoScreenEvent)other).segmentedPricing) || this.isPartner != ((SawPayLaterIntoScreenEvent)other).isPartner || !Intrinsics.areEqual(this.defaultPaymentType, ((SawPayLaterIntoScreenEvent)other).defaultPaymentType) || !Intrinsics.areEqual(this.estimatedShoppingPrice, ((SawPayLaterIntoScreenEvent)other).estimatedShoppingPrice) || this.estimatedCost != ((SawPayLaterIntoScreenEvent)other).estimatedCost || Double.compare(this.customerPrice, ((SawPayLaterIntoScreenEvent)other).customerPrice) != 0 || !Intrinsics.areEqual(this.totalDiscount, ((SawPayLaterIntoScreenEvent)other).totalDiscount)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        String value = this.introSheet;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.source;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.currentPayLaterPlanName;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.goPayBalanceStatus;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        Double amount = this.currentBalance;
        result = ((amount != null ? amount.hashCode() : 0) + result) * 31;
        amount = this.payLaterBalance;
        result = ((amount != null ? amount.hashCode() : 0) + result) * 31;
        value = this.payLaterUserStatus;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.segmentedPricing;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        // A true isPartner contributes 1 and a false one contributes 0. Five more multiplications
        // by 31 follow, so two events that differ only in this flag have hashes 31^5 = 28,629,151
        // apart in wrapped int arithmetic.
        int partnerHash = this.isPartner ? 1 : 0;

        result = (partnerHash + result) * 31;
        value = this.defaultPaymentType;
        result = ((value != null ? value.hashCode() : 0) + result) * 31;
        value = this.estimatedShoppingPrice;
        // estimatedShoppingPrice is mixed in and multiplied by 31. In the same step the int
        // estimatedCost is added as is, and the total is multiplied by 31 again.
        result = (((value != null ? value.hashCode() : 0) + result) * 31 + this.estimatedCost) * 31;
        double price = this.customerPrice;
        // Folds the 64 bits of customerPrice into 32 by XOR-ing the high half onto the low half,
        // the same value Double.hashCode gives. For 1.0 the bits are 0x3FF0000000000000 with a low
        // half of 0, so the result is 0x3FF00000, or 1072693248.
        int priceHash = (int)(Double.doubleToLongBits(price) ^ Double.doubleToLongBits(price) >>> 32);
        amount = this.totalDiscount;
        // totalDiscount is added last, with no further multiply; a null discount adds 0.
        return (result + priceHash) * 31 + (amount != null ? amount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SawPayLaterIntoScreenEvent(introSheet=" + this.introSheet + ", source=" + this.source + ", currentPayLaterPlanName=" + this.currentPayLaterPlanName + ", goPayBalanceStatus=" + this.goPayBalanceStatus + ", currentBalance=" + this.currentBalance + ", payLaterBalance=" + this.payLaterBalance + ", payLaterUserStatus=" + this.payLaterUserStatus + ", segmentedPricing=" + this.segmentedPricing + ", isPartner=" + this.isPartner + ", defaultPaymentType=" + this.defaultPaymentType + ", estimatedShoppingPrice=" + this.estimatedShoppingPrice + ", estimatedCost=" + this.estimatedCost + ", customerPrice=" + this.customerPrice + ", totalDiscount=" + this.totalDiscount + ")";
    }

    public SawPayLaterIntoScreenEvent(String introSheet, String source, String currentPayLaterPlanName, String goPayBalanceStatus, Double currentBalance, Double payLaterBalance, String payLaterUserStatus, String segmentedPricing, boolean isPartner, String defaultPaymentType, String estimatedShoppingPrice, int estimatedCost, double customerPrice, Double totalDiscount) {
        // Null checks cover only introSheet, source and defaultPaymentType. Every other reference
        // argument, including the three Double amounts, may be null and is stored as is.
        super("Saw PayLater Intro Screen");
        Intrinsics.checkParameterIsNotNull(introSheet, "introSheet");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(defaultPaymentType, "defaultPaymentType");
        this.introSheet = introSheet;
        this.source = source;
        this.currentPayLaterPlanName = currentPayLaterPlanName;
        this.goPayBalanceStatus = goPayBalanceStatus;
        this.currentBalance = currentBalance;
        this.payLaterBalance = payLaterBalance;
        this.payLaterUserStatus = payLaterUserStatus;
        this.segmentedPricing = segmentedPricing;
        this.isPartner = isPartner;
        this.defaultPaymentType = defaultPaymentType;
        this.estimatedShoppingPrice = estimatedShoppingPrice;
        this.estimatedCost = estimatedCost;
        this.customerPrice = customerPrice;
        this.totalDiscount = totalDiscount;
    }
}
