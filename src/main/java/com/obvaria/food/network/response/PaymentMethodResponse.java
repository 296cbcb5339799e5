/*
 * Holds the payment breakdown returned for an order: a payment type, fourteen amounts as doubles,
 * a list of discounts and an applied voucher code, each bound to its JSON key. The only public
 * constructor takes the payment type; all amounts start at 0.0, the voucher code at null and the
 * discounts at the shared empty list. equals and hashCode walk the same seventeen fields in the
 * same order, so equal instances hash equally, and toString lists them in that order too.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PaymentMethodResponse {
    @SerializedName("applied_voucher_code")
    public final String appliedVoucherCode;
    @SerializedName("amount_paid_in_gopay")
    public final double amountPaidInGopay;
    @SerializedName("amount_paid_in_cash")
    public final double amountPaidInCash;
    @SerializedName("voucher_discount_delivery_fee")
    public final double voucherDiscountDeliveryFee;
    @SerializedName("total_savings")
    public final double totalSavings;
    @SerializedName("total_delivery_discount")
    public final double totalDeliveryDiscount;
    @SerializedName("total_cart_discount")
    public final double totalCartDiscount;
    @SerializedName("promo_discount_delivery_fee")
    public final double promoDiscountDeliveryFee;
    @SerializedName("payment_type")
    public final int paymentType;
    @SerializedName("payment_discount_delivery_fee")
    public final double paymentDiscountDeliveryFee;
    @SerializedName("total_amount_due")
    public final double totalAmountDue;
    @SerializedName("partner_discount_delivery_fee")
    public final double partnerDiscountDeliveryFee;
    @SerializedName("balance")
    public final double balance;
    @SerializedName("final_delivery_fee")
    public final double finalDeliveryFee;
    @SerializedName("effective_final_delivery_fee")
    public final double effectiveFinalDeliveryFee;
    /**
     * Starts as the shared empty list, so a default instance can be iterated without a null check.
     */
    @SerializedName("discounts")
    public final List<DiscountResponse> discounts;
    @SerializedName("voucher_discount_total_price")
    public final double voucherDiscountTotalPrice;

    /**
     * discounts has no null check here; the public constructor always passes the non-null empty
     * list.
     */
    private PaymentMethodResponse(
            int paymentType,
            List<DiscountResponse> discounts
    ) {
        this.paymentType = paymentType;
        // All fourteen amounts start at 0.0 and appliedVoucherCode at null, since none of them is
        // a constructor argument.
        this.voucherDiscountTotalPrice = 0.0D;
        this.totalAmountDue = 0.0D;
        this.voucherDiscountDeliveryFee = 0.0D;
        this.promoDiscountDeliveryFee = 0.0D;
        this.paymentDiscountDeliveryFee = 0.0D;
        this.balance = 0.0D;
        this.amountPaidInCash = 0.0D;
        this.amountPaidInGopay = 0.0D;
        this.partnerDiscountDeliveryFee = 0.0D;
        this.totalSavings = 0.0D;
        this.finalDeliveryFee = 0.0D;
        this.effectiveFinalDeliveryFee = 0.0D;
        this.totalDeliveryDiscount = 0.0D;
        this.totalCartDiscount = 0.0D;
        this.discounts = discounts;
        this.appliedVoucherCode = null;
    }

    /**
     * Builds a response carrying only the payment type; every amount reads 0.0 and the voucher
     * code null until binding overwrites them.
     */
    public PaymentMethodResponse(int paymentType) {
        this(paymentType, EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof PaymentMethodResponse)) {
                return false;
            }

            PaymentMethodResponse response = (PaymentMethodResponse)param;
            // Amounts compare through Double.compare rather than ==, so NaN equals NaN and 0.0
            // differs from -0.0, matching how doubleToLongBits treats them in hashCode.
            if (this.paymentType != response.paymentType || Double.compare(this.voucherDiscountTotalPrice, response.voucherDiscountTotalPrice) != 0 || Double.compare(this.totalAmountDue, response.totalAmountDue) != 0 || Double.compare(this.voucherDiscountDeliveryFee, response.voucherDiscountDeliveryFee) != 0 || Double.compare(this.promoDiscountDeliveryFee, response.promoDiscountDeliveryFee) != 0 || Double.compare(this.paymentDiscountDeliveryFee, response.paymentDiscountDeliveryFee) != 0 || Double.compare(this.balance, response.balance) != 0 || Double.compare(this.amountPaidInCash, response.amountPaidInCash) != 0 || Double.compare(this.amountPaidInGopay, response.amountPaidInGopay) != 0 || Double.compare(this.partnerDiscountDeliveryFee, response.partnerDiscountDeliveryFee) != 0 || Double.compare(this.totalSavings, response.totalSavings) != 0 || Double.compare(this.finalDeliveryFee, response.finalDeliveryFee) != 0 || Double.compare(this.effectiveFinalDeliveryFee, response.effectiveFinalDeliveryFee) != 0 || Double.compare(this.totalDeliveryDiscount, response.totalDeliveryDiscount) != 0 || Double.compare(this.totalCartDiscount, response.totalCartDiscount) != 0 || !Intrinsics.areEqual(this.discounts, response.discounts) || !Intrinsics.areEqual(this.appliedVoucherCode, response.appliedVoucherCode)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from paymentType itself, not multiplied, and each later field does result*31 plus
        // its hash.
        int result = this.paymentType;
        long bits = Double.doubleToLongBits(this.voucherDiscountTotalPrice);
        // Folds the 64-bit pattern into 32 bits by XORing its halves, the same as Double.hashCode;
        // e.g. 1.0 has bits 0x3FF0000000000000, which folds to 0x3FF00000 (1072693248), while 0.0
        // folds to 0.
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.totalAmountDue);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.voucherDiscountDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.promoDiscountDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.paymentDiscountDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.balance);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.amountPaidInCash);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.amountPaidInGopay);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.partnerDiscountDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.totalSavings);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.finalDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.effectiveFinalDeliveryFee);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.totalDeliveryDiscount);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.totalCartDiscount);
        result = result * 31 + (int)(bits ^ bits >>> 32);
        List<DiscountResponse> discountList = this.discounts;
        // A null list adds 0; the default empty list adds 1, since an empty List hashes to 1 under
        // the List contract.
        result = result * 31 + (discountList != null ? discountList.hashCode() : 0);
        String voucherCode = this.appliedVoucherCode;
        // For a default instance with paymentType 1 every amount adds 0, so the result is 31^14,
        // then 31^15 + 1 after the list, then 31^16 + 31 after the null voucher code, all wrapped
        // by int overflow.
        return result * 31 + (voucherCode != null ? voucherCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentMethodResponse(paymentType=" + this.paymentType + ", voucherDiscountTotalPrice=" + this.voucherDiscountTotalPrice + ", totalAmountDue=" + this.totalAmountDue + ", voucherDiscountDeliveryFee=" + this.voucherDiscountDeliveryFee + ", promoDiscountDeliveryFee=" + this.promoDiscountDeliveryFee + ", paymentDiscountDeliveryFee=" + this.paymentDiscountDeliveryFee + ", balance=" + this.balance + ", amountPaidInCash=" + this.amountPaidInCash + ", amountPaidInGopay=" + this.amountPaidInGopay + ", partnerDiscountDeliveryFee=" + this.partnerDiscountDeliveryFee + ", totalSavings=" + this.totalSavings + ", finalDeliveryFee=" + this.finalDeliveryFee + ", effectiveFinalDeliveryFee=" + this.effectiveFinalDeliveryFee + ", totalDeliveryDiscount=" + this.totalDeliveryDiscount + ", totalCartDiscount=" + this.totalCartDiscount + ", discounts=" + this.discounts + ", appliedVoucherCode=" + this.appliedVoucherCode + ")";
    }
}
