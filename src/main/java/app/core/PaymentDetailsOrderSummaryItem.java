/*
 * Immutable list item for the payment-details row. It carries the detail lines and amounts of an
 * order together with payment type, token, masked card number and currency code. equals, hashCode
 * and toString all cover the same eleven fields, so two items built from the same data compare
 * equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.app.kilatrewrite.R;
import com.obvaria.launchpad.launcher.PaymentDetail;
import com.obvaria.launchpad.launcher.PaymentType;

import java.util.ArrayList;

public final class PaymentDetailsOrderSummaryItem extends OrderSummaryAdapter.OrderSummaryItem {
    final ArrayList<PaymentDetail> details;
    final double totalAmount;
    final double goPayAmount;
    final double payLaterAmount;
    final double cashPayment;
    /**
     * Boxed and nullable, unlike the other amounts. Equality treats two nulls as equal.
     */
    final Double cancellationFee;
    final double cashback;
    final String goPayPaymentToken;
    final PaymentType paymentType;
    final String maskedCardNumber;
    final String currencyCode;

    public PaymentDetailsOrderSummaryItem(ArrayList<PaymentDetail> arrayList, double totalAmount, double goPayAmount, double payLaterAmount, double cashPayment, Double cancellationFee, double cashback, String goPayPaymentToken, PaymentType paymentType, String maskedCardNumber, String currencyCode) {
        super(R.layout.list_item_order_summary_payment_details);
        Intrinsics.checkParameterIsNotNull(arrayList, "details");
        // Only details and paymentType are null-checked. The strings and cancellationFee may be
        // null.
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        this.details = arrayList;
        this.totalAmount = totalAmount;
        this.goPayAmount = goPayAmount;
        this.payLaterAmount = payLaterAmount;
        this.cashPayment = cashPayment;
        this.cancellationFee = cancellationFee;
        this.cashback = cashback;
        this.goPayPaymentToken = goPayPaymentToken;
        this.paymentType = paymentType;
        this.maskedCardNumber = maskedCardNumber;
        this.currencyCode = currencyCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentDetailsOrderSummaryItem) {
                PaymentDetailsOrderSummaryItem paymentDetailsOrderSummaryItem = (PaymentDetailsOrderSummaryItem) obj;
                // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0. This matches the bit-pattern hashing below, which keeps equal items
                // hashing alike.
                if (Intrinsics.areEqual(this.details, paymentDetailsOrderSummaryItem.details) && Double.compare(this.totalAmount, paymentDetailsOrderSummaryItem.totalAmount) == 0 && Double.compare(this.goPayAmount, paymentDetailsOrderSummaryItem.goPayAmount) == 0 && Double.compare(this.payLaterAmount, paymentDetailsOrderSummaryItem.payLaterAmount) == 0 && Double.compare(this.cashPayment, paymentDetailsOrderSummaryItem.cashPayment) == 0 && Intrinsics.areEqual(this.cancellationFee, paymentDetailsOrderSummaryItem.cancellationFee) && Double.compare(this.cashback, paymentDetailsOrderSummaryItem.cashback) == 0 && Intrinsics.areEqual(this.goPayPaymentToken, paymentDetailsOrderSummaryItem.goPayPaymentToken) && Intrinsics.areEqual(this.paymentType, paymentDetailsOrderSummaryItem.paymentType) && Intrinsics.areEqual(this.maskedCardNumber, paymentDetailsOrderSummaryItem.maskedCardNumber) && Intrinsics.areEqual(this.currencyCode, paymentDetailsOrderSummaryItem.currencyCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        long doubleToLongBits2;
        long doubleToLongBits3;
        long doubleToLongBits4;
        Double d;
        long doubleToLongBits5;
        // i starts as the cancellation fee's hash, or 0 when the fee is null. It is folded in
        // right after the four leading amounts.
        int i = 0;
        ArrayList arrayList = this.details;
        int hashCode = (arrayList != null ? arrayList.hashCode() : 0) * 31;
        // Each double hashes as its 64-bit pattern with the high half XORed into the low half. For
        // 1.0 that gives 0x3FF00000, which is 1072693248; 0.0 gives 0.
        doubleToLongBits = Double.doubleToLongBits(this.totalAmount);
        doubleToLongBits2 = Double.doubleToLongBits(this.goPayAmount);
        doubleToLongBits3 = Double.doubleToLongBits(this.payLaterAmount);
        doubleToLongBits4 = Double.doubleToLongBits(this.cashPayment);
        d = this.cancellationFee;
        if (d != null) {
            i = d.hashCode();
        }
        doubleToLongBits5 = Double.doubleToLongBits(this.cashback);
        // Folds details, totalAmount, goPayAmount, payLaterAmount and cashPayment with multiplier
        // 31, then adds the cancellation fee hash and multiplies again. The field order matches
        // equals.
        i = (i + ((((((((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31)) * 31;
        String goPayPaymentToken = this.goPayPaymentToken;
        // Continues the fold with cashback and then the token; a null token contributes 0.
        hashCode = (((i + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31) + (goPayPaymentToken != null ? goPayPaymentToken.hashCode() : 0)) * 31;
        PaymentType paymentType = this.paymentType;
        hashCode = (hashCode + (paymentType != null ? paymentType.hashCode() : 0)) * 31;
        String maskedCardNumber = this.maskedCardNumber;
        hashCode = (hashCode + (maskedCardNumber != null ? maskedCardNumber.hashCode() : 0)) * 31;
        String currencyCode = this.currencyCode;
        // The last field, currencyCode, is added without a trailing multiply, as in a standard
        // 31-based fold.
        return hashCode + (currencyCode != null ? currencyCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentDetailsOrderSummaryItem(details=" + this.details + ", totalAmount=" + this.totalAmount + ", goPayAmount=" + this.goPayAmount + ", payLaterAmount=" + this.payLaterAmount + ", cashPayment=" + this.cashPayment + ", cancellationFee=" + this.cancellationFee + ", cashback=" + this.cashback + ", goPayPaymentToken=" + this.goPayPaymentToken + ", paymentType=" + this.paymentType + ", maskedCardNumber=" + this.maskedCardNumber + ", currencyCode=" + this.currencyCode + ")";
    }
}
