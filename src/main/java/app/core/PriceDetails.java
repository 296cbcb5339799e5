package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.food.common.PaymentMode;
import com.obvaria.food.config.GfAppLocale;

import kotlin.jvm.internal.Intrinsics;

/**
 * The checkout's price figures: cart price, take-away charges and the grand total in the app's
 * currency. Subclasses add the figures of their own summary and say whether dynamic surge is on.
 */
public abstract class PriceDetails {
    public final GfAppLocale currency;
    public final double priceEstimate;
    /** Null when the order has no take-away charges. */
    public final Double takeAwayCharges;
    public final double grandTotal;

    public PriceDetails(GfAppLocale currency, boolean enabled, double priceEstimate, Double takeAwayCharges, double grandTotal) {
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        this.currency = currency;
        this.priceEstimate = priceEstimate;
        this.takeAwayCharges = takeAwayCharges;
        this.grandTotal = grandTotal;
    }

    /** Whether dynamic surge pricing applies. */
    public abstract boolean isEnabled();

    /** The take-away charges in the currency, 0 when there are none. */
    public final CharSequence formatTakeAwayCharges() {
        return RegexUtil.formatFoodPrice(this.takeAwayCharges != null ? this.takeAwayCharges : 0.0d, this.currency, false, false);
    }

    /** The delivery fee row carries the surge icon while dynamic surge applies. */
    public final boolean hasDeliveryFeeIcon() {
        return isEnabled();
    }

    /** One discount line: its label and the amount taken off. */
    public static final class DiscountItem {
        public final GfAppLocale currency;
        public final String label;
        public final double amount;

        public DiscountItem(GfAppLocale currency, String label, double amount) {
            Intrinsics.checkParameterIsNotNull(currency, "currency");
            Intrinsics.checkParameterIsNotNull(label, "label");
            this.currency = currency;
            this.label = label;
            this.amount = amount;
        }
    }

    /** The full breakdown of one payment method's price. */
    public static final class PriceBreakdown extends PriceDetails {
        public final PaymentMode paymentMode;
        public final boolean hasPaidInCash;
        public final boolean enabled;
        public final double promoDiscountCartPrice;
        public final double voucherDiscountCartPrice;
        public final double distance;
        public final double deliveryFees;
        public final double amountPaidInGopay;
        public final double amountPaidInCash;
        public final double paymentDiscountDeliveryFee;
        public final double partnerDiscountDeliveryFee;
        public final double voucherDiscountDeliveryFee;
        public final double promoDiscountDeliveryFee;
        public final double voucherDiscountTotalPrice;
        public final double totalSavings;
        public final double deliveryFee;

        public PriceBreakdown(PaymentMode paymentMode, boolean hasPaidInCash, boolean enabled, double cartPrice, Double takeAwayCharges,
                double promoDiscountCartPrice, double voucherDiscountCartPrice, double distance, double deliveryFees, double totalAmountDue,
                double amountPaidInGopay, double amountPaidInCash, double paymentDiscountDeliveryFee, double partnerDiscountDeliveryFee,
                double voucherDiscountDeliveryFee, double promoDiscountDeliveryFee, double voucherDiscountTotalPrice, double totalSavings,
                double deliveryFee, GfAppLocale currency) {
            super(currency, enabled, cartPrice, takeAwayCharges, totalAmountDue);
            this.paymentMode = paymentMode;
            this.hasPaidInCash = hasPaidInCash;
            this.enabled = enabled;
            this.promoDiscountCartPrice = promoDiscountCartPrice;
            this.voucherDiscountCartPrice = voucherDiscountCartPrice;
            this.distance = distance;
            this.deliveryFees = deliveryFees;
            this.amountPaidInGopay = amountPaidInGopay;
            this.amountPaidInCash = amountPaidInCash;
            this.paymentDiscountDeliveryFee = paymentDiscountDeliveryFee;
            this.partnerDiscountDeliveryFee = partnerDiscountDeliveryFee;
            this.voucherDiscountDeliveryFee = voucherDiscountDeliveryFee;
            this.promoDiscountDeliveryFee = promoDiscountDeliveryFee;
            this.voucherDiscountTotalPrice = voucherDiscountTotalPrice;
            this.totalSavings = totalSavings;
            this.deliveryFee = deliveryFee;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }
    }
}
