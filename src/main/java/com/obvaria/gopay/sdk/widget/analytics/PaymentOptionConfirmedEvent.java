/*
 * Records the confirmed payment option for analytics: service type, total and payable amounts,
 * payment type, and the promotion and default flags. It also carries card, bank, partial-payment
 * and voucher fields, each serialized under its SerializedName key. The public constructor
 * forwards to a private one that takes six values. The private one fixes preAuth and isPartial to
 * false, and sets cardType, bankName, cardNetwork, both partial payments and voucherBatchId to
 * null. equals and hashCode compare and mix all fourteen fields in one declared order. The fixed
 * fields still take part, but they always match between instances built through these
 * constructors.
 */
package com.obvaria.gopay.sdk.widget.analytics;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentOptionConfirmedEvent {

    @SerializedName("BankName")
    private final String bankName;

    @SerializedName("CardNetwork")
    private final String cardNetwork;

    @SerializedName("CardType")
    private final String cardType;

    @SerializedName("IsDefault")
    private final boolean isDefault;

    @SerializedName("IsPartial")
    private final boolean isPartial;

    @SerializedName("PartialPayment1")
    private final String partialPayment1;

    @SerializedName("PartialPayment2")
    private final String partialPayment2;

    @SerializedName("PayableAmount")
    private final long payableAmount;

    @SerializedName("PaymentType")
    private final String paymentType;

    @SerializedName("PreAuth")
    private final boolean preAuth;

    @SerializedName("PromotionApplied")
    private final boolean promotionApplied;

    @SerializedName("ServiceType")
    private final int serviceType;

    @SerializedName("TotalAmount")
    private final long totalAmount;

    /**
     * The key string, not the field name, appears in the JSON, so its VoucherbatchId casing is
     * what consumers see.
     */
    @SerializedName("VoucherbatchId")
    private final String voucherBatchId;

    private PaymentOptionConfirmedEvent(int serviceType, long totalAmount, long payableAmount, String paymentType, boolean promotionApplied, boolean isDefault) {
        // paymentType must be non-null or checkNotNullParameter throws. The amounts are raw longs
        // with no range check, so zero or negative values pass through unchanged.
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        this.serviceType = serviceType;
        this.preAuth = false;
        this.totalAmount = totalAmount;
        this.payableAmount = payableAmount;
        this.paymentType = paymentType;
        this.promotionApplied = promotionApplied;
        this.cardType = null;
        this.bankName = null;
        this.cardNetwork = null;
        this.isPartial = false;
        this.partialPayment1 = null;
        this.partialPayment2 = null;
        this.isDefault = isDefault;
        this.voucherBatchId = null;
    }

    /**
     * Public entry point. The six leading arguments reach the private constructor unchanged, so
     * callers cannot set the preAuth, card, bank, partial or voucher fields through it.
     */
    public PaymentOptionConfirmedEvent(int serviceType, long totalAmount, long payableAmount, String paymentType, boolean promotionApplied, boolean isDefault, byte marker) {
        this(serviceType, totalAmount, payableAmount, paymentType, promotionApplied, isDefault);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentOptionConfirmedEvent) {
                PaymentOptionConfirmedEvent paymentOptionConfirmedEvent = (PaymentOptionConfirmedEvent) obj;
                // Primitives are compared with == and references with null-safe
                // Intrinsics.areEqual, and the chain stops at the first mismatch. Since the fixed
                // fields always match here, equality in practice rests on serviceType, the two
                // amounts, paymentType, promotionApplied and isDefault.
                if ((this.serviceType == paymentOptionConfirmedEvent.serviceType ? 1 : 0) != 0 && (this.preAuth == paymentOptionConfirmedEvent.preAuth ? 1 : 0) != 0 && (this.totalAmount == paymentOptionConfirmedEvent.totalAmount ? 1 : 0) != 0 && (this.payableAmount == paymentOptionConfirmedEvent.payableAmount ? 1 : 0) != 0 && Intrinsics.areEqual(this.paymentType, paymentOptionConfirmedEvent.paymentType) && (this.promotionApplied == paymentOptionConfirmedEvent.promotionApplied ? 1 : 0) != 0 && Intrinsics.areEqual(this.cardType, paymentOptionConfirmedEvent.cardType) && Intrinsics.areEqual(this.bankName, paymentOptionConfirmedEvent.bankName) && Intrinsics.areEqual(this.cardNetwork, paymentOptionConfirmedEvent.cardNetwork) && (this.isPartial == paymentOptionConfirmedEvent.isPartial ? 1 : 0) != 0 && Intrinsics.areEqual(this.partialPayment1, paymentOptionConfirmedEvent.partialPayment1) && Intrinsics.areEqual(this.partialPayment2, paymentOptionConfirmedEvent.partialPayment2) && (this.isDefault == paymentOptionConfirmedEvent.isDefault ? 1 : 0) != 0 && Intrinsics.areEqual(this.voucherBatchId, paymentOptionConfirmedEvent.voucherBatchId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int serviceTypeHash = this.serviceType * 31;
        boolean preAuth = this.preAuth;
        // Booleans contribute 1 for true and 0 for false before the running total is multiplied by
        // 31.
        int preAuthValue = preAuth ? 1 : 0;
        int preAuthHash = (serviceTypeHash + preAuthValue) * 31;
        long totalAmount = this.totalAmount;
        // Folds each long to an int by XORing its high 32 bits into its low 32, as Long.hashCode
        // does. For example, totalAmount 4294967301 (2^32 + 5) folds to 5 ^ 1 = 4.
        int totalAmountHash = (preAuthHash + ((int) (totalAmount ^ (totalAmount >>> 32)))) * 31;
        long payableAmount = this.payableAmount;
        int payableAmountHash = (totalAmountHash + ((int) (payableAmount ^ (payableAmount >>> 32)))) * 31;
        String paymentType = this.paymentType;
        int voucherBatchIdValue = 0;
        int paymentTypeHash = (payableAmountHash + (paymentType != null ? paymentType.hashCode() : 0)) * 31;
        boolean promotionApplied = this.promotionApplied;
        int promotionAppliedValue = promotionApplied ? 1 : 0;
        int promotionAppliedHash = (paymentTypeHash + promotionAppliedValue) * 31;
        String cardType = this.cardType;
        int cardTypeHash = (promotionAppliedHash + (cardType != null ? cardType.hashCode() : 0)) * 31;
        String bankName = this.bankName;
        int bankNameHash = (cardTypeHash + (bankName != null ? bankName.hashCode() : 0)) * 31;
        String cardNetwork = this.cardNetwork;
        int cardNetworkHash = (bankNameHash + (cardNetwork != null ? cardNetwork.hashCode() : 0)) * 31;
        boolean isPartial = this.isPartial;
        int isPartialValue = isPartial ? 1 : 0;
        int isPartialHash = (cardNetworkHash + isPartialValue) * 31;
        String partialPayment1 = this.partialPayment1;
        int partialPayment1Hash = (isPartialHash + (partialPayment1 != null ? partialPayment1.hashCode() : 0)) * 31;
        String partialPayment2 = this.partialPayment2;
        int partialPayment2Hash = (partialPayment1Hash + (partialPayment2 != null ? partialPayment2.hashCode() : 0)) * 31;
        boolean isDefault = this.isDefault;
        int isDefaultHash = (partialPayment2Hash + (isDefault ? 1 : 0)) * 31;
        String voucherBatchId = this.voucherBatchId;
        // Null reference fields add 0, so the fields fixed to null contribute nothing beyond the
        // multiplications by 31.
        if (voucherBatchId != null) {
            voucherBatchIdValue = voucherBatchId.hashCode();
        }
        return isDefaultHash + voucherBatchIdValue;
    }

    @Override
    public final String toString() {
        // Lists every field, including those fixed at construction, so logs show preAuth=false and
        // null card, bank, partial and voucher values.
        return "PaymentOptionConfirmedEvent(serviceType=" + this.serviceType + ", preAuth=" + this.preAuth + ", totalAmount=" + this.totalAmount + ", payableAmount=" + this.payableAmount + ", paymentType=" + this.paymentType + ", promotionApplied=" + this.promotionApplied + ", cardType=" + this.cardType + ", bankName=" + this.bankName + ", cardNetwork=" + this.cardNetwork + ", isPartial=" + this.isPartial + ", partialPayment1=" + this.partialPayment1 + ", partialPayment2=" + this.partialPayment2 + ", isDefault=" + this.isDefault + ", voucherBatchId=" + this.voucherBatchId + ")";
    }
}
