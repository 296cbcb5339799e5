/*
 * Immutable value holder for one order's payment breakdown: an estimate, an optional voucher
 * discount, a delivery fee, a total, two split pay-with amounts and a wallet mode. Every field is
 * final and set once in the main constructor. The no-argument constructor gives an all-zero
 * instance with no voucher and PaymentMode.GO_PAY. equals, hashCode and toString all cover the
 * same seven fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.common.PaymentMode;

public final class PaymentDetailSection {

    public final long payWithCash;

    public final PaymentMode walletType;
    public final long deliveryFee;

    /**
     * Boxed so it can be null when no voucher applies; equals compares it null-safely and hashCode
     * counts a null as 0.
     */
    public final Long voucherDiscount;
    public final long payWithGopay;
    public final long totalPrice;
    public final long estimatePrice;

    public PaymentDetailSection(final long estimatePrice, final Long voucherDiscount, final long deliveryFee, final long totalPrice, final long payWithGopay, final long payWithCash, final PaymentMode walletType) {
        // walletType is the only reference argument checked, so a null walletType fails here
        // before any field is set, while a null voucherDiscount is accepted.
        Intrinsics.checkParameterIsNotNull(walletType, "walletType");
        this.estimatePrice = estimatePrice;
        this.voucherDiscount = voucherDiscount;
        this.deliveryFee = deliveryFee;
        this.totalPrice = totalPrice;
        this.payWithGopay = payWithGopay;
        this.payWithCash = payWithCash;
        this.walletType = walletType;
    }

    /**
     * The byte argument is ignored; it only gives this private constructor a distinct signature
     * for holding the defaults.
     */
    private PaymentDetailSection(final byte marker) {
        this(0L, null, 0L, 0L, 0L, 0L, PaymentMode.GO_PAY);
    }

    @Override
    public final boolean equals(final Object anObject) {
        // Identity short-circuits to true; otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal.
        if (this != anObject) {
            if (!(anObject instanceof PaymentDetailSection)) {
                return false;
            }
            PaymentDetailSection other = (PaymentDetailSection) anObject;
            if (this.estimatePrice != other.estimatePrice || !Intrinsics.areEqual(this.voucherDiscount, other.voucherDiscount)
                    || this.deliveryFee != other.deliveryFee || this.totalPrice != other.totalPrice
                    || this.payWithGopay != other.payWithGopay || this.payWithCash != other.payWithCash
                    || !Intrinsics.areEqual(this.walletType, other.walletType)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fold with multiplier 31 in which each long becomes (int)(v ^ (v >>> 32)), so a
        // deliveryFee of 5 contributes 5. For the default instance every numeric term and the null
        // voucher give 0, so the result is just walletType.hashCode().
        return 31 * (31 * (31 * (31 * (31 * (31 * ((int)(this.estimatePrice ^ this.estimatePrice >>> 32)) + (this.voucherDiscount == null ? 0 : this.voucherDiscount.hashCode())) + ((int)(this.deliveryFee ^ this.deliveryFee >>> 32))) + ((int)(this.totalPrice ^ this.totalPrice >>> 32))) + ((int)(this.payWithGopay ^ this.payWithGopay >>> 32))) + ((int)(this.payWithCash ^ this.payWithCash >>> 32))) + (this.walletType == null ? 0 : this.walletType.hashCode());
    }

    @Override
    public final String toString() {
        return "PaymentDetailSectionViewModel(estimatePrice=" + this.estimatePrice + ", voucherDiscount=" + this.voucherDiscount + ", deliveryFee=" + this.deliveryFee + ", totalPrice=" + this.totalPrice + ", payWithGopay=" + this.payWithGopay + ", payWithCash=" + this.payWithCash + ", walletType=" + this.walletType + ")";
    }

    /**
     * Public no-argument entry point that delegates to the byte-marker constructor to get the zero
     * defaults.
     */
    public PaymentDetailSection() {
        this((byte) 0);
    }
}
