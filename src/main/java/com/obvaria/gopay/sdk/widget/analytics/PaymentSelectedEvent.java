/*
 * Captures a payment method selection for analytics. Source and payment type are required; service
 * type, payable amount, balance and card network may be null; wasDefault is a plain flag. The
 * five-argument constructor leaves serviceType and payableAmount null, and both constructors leave
 * cardType null. equals, hashCode and toString span all eight fields in declared order, keeping
 * equal events on equal hashes.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentSelectedEvent {

    @SerializedName("Balance")
    private final Long balance;

    @SerializedName("CardNetwork")
    private final String cardNetwork;

    @SerializedName("CardType")
    private final String cardType;

    @SerializedName("PayableAmount")
    private final Long payableAmount;

    @SerializedName("PaymentType")
    private final String paymentType;

    @SerializedName("ServiceType")
    private final Integer serviceType;

    @SerializedName("Source")
    private final String source;

    @SerializedName("WasDefault")
    private final boolean wasDefault;

    public PaymentSelectedEvent(String source, Integer serviceType, Long payableAmount, Long balance, String paymentType, boolean wasDefault, String cardNetwork) {
        // Throws through checkNotNullParameter when source or paymentType is null. The boxed
        // numbers and cardNetwork are accepted as null.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        this.source = source;
        this.serviceType = serviceType;
        this.payableAmount = payableAmount;
        this.balance = balance;
        this.paymentType = paymentType;
        this.wasDefault = wasDefault;
        // No constructor parameter feeds cardType, so every instance compares, hashes and prints
        // with it null.
        this.cardType = null;
        this.cardNetwork = cardNetwork;
    }

    public PaymentSelectedEvent(String source, Long balance, String paymentType, boolean wasDefault, String cardNetwork) {
        // For selections without a service type or payable amount. Passing them as null rather
        // than 0 keeps such events distinct in equals, since a null Integer or Long never equals
        // 0.
        this(source, (Integer) null, (Long) null, balance, paymentType, wasDefault, cardNetwork);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentSelectedEvent) {
                PaymentSelectedEvent paymentSelectedEvent = (PaymentSelectedEvent) obj;
                // Boxed Integer and Long values compare by value through Intrinsics.areEqual, with
                // null equal only to null. wasDefault compares with ==.
                if (Intrinsics.areEqual(this.source, paymentSelectedEvent.source) && Intrinsics.areEqual(this.serviceType, paymentSelectedEvent.serviceType) && Intrinsics.areEqual(this.payableAmount, paymentSelectedEvent.payableAmount) && Intrinsics.areEqual(this.balance, paymentSelectedEvent.balance) && Intrinsics.areEqual(this.paymentType, paymentSelectedEvent.paymentType) && (this.wasDefault == paymentSelectedEvent.wasDefault ? 1 : 0) != 0 && Intrinsics.areEqual(this.cardType, paymentSelectedEvent.cardType) && Intrinsics.areEqual(this.cardNetwork, paymentSelectedEvent.cardNetwork)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String source = this.source;
        int cardNetworkValue = 0;
        int sourceHash = (source != null ? source.hashCode() : 0) * 31;
        Integer serviceType = this.serviceType;
        // Boxed numbers hash through their own hashCode, so a serviceType of 0 and a null
        // serviceType both contribute 0 here, even though equals tells them apart.
        int serviceTypeHash = (sourceHash + (serviceType != null ? serviceType.hashCode() : 0)) * 31;
        Long payableAmount = this.payableAmount;
        int payableAmountHash = (serviceTypeHash + (payableAmount != null ? payableAmount.hashCode() : 0)) * 31;
        Long balance = this.balance;
        int balanceHash = (payableAmountHash + (balance != null ? balance.hashCode() : 0)) * 31;
        String paymentType = this.paymentType;
        int paymentTypeHash = (balanceHash + (paymentType != null ? paymentType.hashCode() : 0)) * 31;
        boolean wasDefault = this.wasDefault;
        int wasDefaultValue = wasDefault ? 1 : 0;
        int wasDefaultHash = (paymentTypeHash + wasDefaultValue) * 31;
        String cardType = this.cardType;
        int cardTypeHash = (wasDefaultHash + (cardType != null ? cardType.hashCode() : 0)) * 31;
        String cardNetwork = this.cardNetwork;
        // cardNetwork is the last term and is added without a final multiply by 31.
        if (cardNetwork != null) {
            cardNetworkValue = cardNetwork.hashCode();
        }
        return cardTypeHash + cardNetworkValue;
    }

    @Override
    public final String toString() {
        return "PaymentSelectedEvent(source=" + this.source + ", serviceType=" + this.serviceType + ", payableAmount=" + this.payableAmount + ", balance=" + this.balance + ", paymentType=" + this.paymentType + ", wasDefault=" + this.wasDefault + ", cardType=" + this.cardType + ", cardNetwork=" + this.cardNetwork + ")";
    }
}
