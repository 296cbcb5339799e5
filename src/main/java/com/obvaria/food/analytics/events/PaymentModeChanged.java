/*
 * Carries current and previous values of cost, payment type and delivery fee, plus two balances
 * with their sufficiency flags, serialized under @SerializedName keys. The public constructor
 * forwards everything to the private one, inserting RegexUtil.DEFAULT_SERVICE_AREA_ID as the first
 * value. The private constructor passes the event name to BaseEvent and assigns all eleven fields.
 * No argument is null-checked, so any field may be null, and toString, hashCode and equals treat
 * null as an ordinary value.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.google.gson.annotations.SerializedName;

public final class PaymentModeChanged extends BaseEvent {
    /**
     * Never supplied by callers. The public constructor always fills it from RegexUtil.DEFAULT_SERVICE_AREA_ID.
     */
    @SerializedName("ServiceAreaID")
    private final Long serviceAreaId;
    /**
     * Current and previous values are kept as separate Strings; nothing here compares them or
     * derives one from the other.
     */
    @SerializedName("EstimatedCost")
    private final String estimatedCost;
    @SerializedName("EstimatedCostPrevious")
    private final String estimatedCostPrevious;
    @SerializedName("PaymentType")
    private final String paymentType;
    @SerializedName("PreviousPaymentType")
    private final String previousPaymentType;
    @SerializedName("DeliveryFee")
    private final String deliveryFee;
    @SerializedName("DeliveryFeePrevious")
    private final String deliveryFeePrevious;
    @SerializedName("GoPayBalance")
    private final String goPayBalance;
    /**
     * A boxed Boolean, so each sufficiency flag has three states: true, false or null.
     */
    @SerializedName("IsGoPayBalanceSufficient")
    private final Boolean isGoPayBalanceSufficient;
    @SerializedName("PayLaterBalance")
    private final String payLaterBalance;
    @SerializedName("IsPayLaterBalanceSufficient")
    private final Boolean isPayLaterBalanceSufficient;

  public PaymentModeChanged(String estimatedCost,
                            String estimatedCostPrevious,
                            String paymentType,
                            String previousPaymentType,
                            String deliveryFee,
                            String deliveryFeePrevious,
                            String goPayBalance,
                            Boolean isGoPayBalanceSufficient,
                            String payLaterBalance,
                            Boolean isPayLaterBalanceSufficient) {
        // Argument order must match the private constructor exactly: every parameter sits one
        // position later there, and neighbouring parameters share types, so a swapped pair would
        // still compile.
        this(RegexUtil.DEFAULT_SERVICE_AREA_ID, estimatedCost, estimatedCostPrevious, paymentType, previousPaymentType, deliveryFee, deliveryFeePrevious, goPayBalance, isGoPayBalanceSufficient, payLaterBalance, isPayLaterBalanceSufficient);
    }

    /**
     * Private; within this class, only the public constructor above calls it.
     */
    private PaymentModeChanged(Long serviceAreaId,
                               String estimatedCost,
                               String estimatedCostPrevious,
                               String paymentType,
                               String previousPaymentType,
                               String deliveryFee,
                               String deliveryFeePrevious,
                               String goPayBalance,
                               Boolean isGoPayBalanceSufficient,
                               String payLaterBalance,
                               Boolean isPayLaterBalanceSufficient) {
        // The event name goes to BaseEvent first, then the arguments are stored exactly as given.
        super("Payment Mode Changed");
        this.serviceAreaId = serviceAreaId;
        this.estimatedCost = estimatedCost;
        this.estimatedCostPrevious = estimatedCostPrevious;
        this.paymentType = paymentType;
        this.previousPaymentType = previousPaymentType;
        this.deliveryFee = deliveryFee;
        this.deliveryFeePrevious = deliveryFeePrevious;
        this.goPayBalance = goPayBalance;
        this.isGoPayBalanceSufficient = isGoPayBalanceSufficient;
        this.payLaterBalance = payLaterBalance;
        this.isPayLaterBalanceSufficient = isPayLaterBalanceSufficient;
    }

    @Override
    public final String toString() {
        return "PaymentModeChanged(serviceAreaId=" + this.serviceAreaId + ", estimatedCost=" + this.estimatedCost + ", estimatedCostPrevious=" + this.estimatedCostPrevious + ", paymentType=" + this.paymentType + ", previousPaymentType=" + this.previousPaymentType + ", deliveryFee=" + this.deliveryFee + ", deliveryFeePrevious=" + this.deliveryFeePrevious + ", goPayBalance=" + this.goPayBalance + ", isGoPayBalanceSufficient=" + this.isGoPayBalanceSufficient + ", payLaterBalance=" + this.payLaterBalance + ", isPayLaterBalanceSufficient=" + this.isPayLaterBalanceSufficient + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from the serviceAreaId hash (Long.hashCode XORs its high and low halves), then
        // folds each later field in as result * 31 + hash in declaration order, with null
        // contributing 0.
        int result = this.serviceAreaId != null ? this.serviceAreaId.hashCode() : 0;
        result = result * 31 + (this.estimatedCost != null ? this.estimatedCost.hashCode() : 0);
        result = result * 31 + (this.estimatedCostPrevious != null ? this.estimatedCostPrevious.hashCode() : 0);
        result = result * 31 + (this.paymentType != null ? this.paymentType.hashCode() : 0);
        result = result * 31 + (this.previousPaymentType != null ? this.previousPaymentType.hashCode() : 0);
        result = result * 31 + (this.deliveryFee != null ? this.deliveryFee.hashCode() : 0);
        result = result * 31 + (this.deliveryFeePrevious != null ? this.deliveryFeePrevious.hashCode() : 0);
        result = result * 31 + (this.goPayBalance != null ? this.goPayBalance.hashCode() : 0);
        // Boolean.hashCode is 1231 for true and 1237 for false, so null (0), true and false all
        // hash differently.
        result = result * 31 + (this.isGoPayBalanceSufficient != null ? this.isGoPayBalanceSufficient.hashCode() : 0);
        result = result * 31 + (this.payLaterBalance != null ? this.payLaterBalance.hashCode() : 0);
        result = result * 31 + (this.isPayLaterBalanceSufficient != null ? this.isPayLaterBalanceSufficient.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Returns true only if every field matches under the null-tolerant
            // Intrinsics.areEqual; any failed comparison, a null object or another type falls
            // through to return false.
            if (object instanceof PaymentModeChanged) {
                PaymentModeChanged changed = (PaymentModeChanged) object;
                if (Intrinsics.areEqual(this.serviceAreaId, changed.serviceAreaId) && Intrinsics.areEqual(this.estimatedCost, changed.estimatedCost) && Intrinsics.areEqual(this.estimatedCostPrevious, changed.estimatedCostPrevious) && Intrinsics.areEqual(this.paymentType, changed.paymentType) && Intrinsics.areEqual(this.previousPaymentType, changed.previousPaymentType) && Intrinsics.areEqual(this.deliveryFee, changed.deliveryFee) && Intrinsics.areEqual(this.deliveryFeePrevious, changed.deliveryFeePrevious) && Intrinsics.areEqual(this.goPayBalance, changed.goPayBalance) && Intrinsics.areEqual(this.isGoPayBalanceSufficient, changed.isGoPayBalanceSufficient) && Intrinsics.areEqual(this.payLaterBalance, changed.payLaterBalance) && Intrinsics.areEqual(this.isPayLaterBalanceSufficient, changed.isPayLaterBalanceSufficient)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
