package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.plume.RegexUtil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

/**
 * Payment option rows for a selection list. The abstract base keeps the payment method and the
 * selected, highlighted and dimmed flags. Each subclass supplies the title, styled text and text
 * color for a given Android context. Both nested pay-later variants build their texts from a
 * pay-later store's formatted balance and fees, prefixed through RegexUtil.prefixWithRp. The
 * variant without pricing shows the fee struck through in a disabled color and always reports
 * itself dimmed, while the variant with pricing shows the fee plainly in a dark color.
 */
public abstract class PaymentOptionViewModel {
    /**
     * Private and not assigned in this class, so isDimmed returns false unless a subclass
     * overrides it.
     */
    private boolean dimmed;

    /**
     * Public mutable flag set by callers; nothing in this class reads it.
     */
    public boolean highlighted;

    /**
     * Also stored by each subclass in its own field, which its getPaymentType override returns
     * instead.
     */
    private final PaymentMethod2 paymentType;

    public boolean selected;

    public abstract Spannable getStyledText(Context context);

    public abstract int getTextColor(Context context);

    public abstract String getTitle(Context context);

    /**
     * Private, so subclasses reach it only through the public constructor that takes an extra
     * byte; both variants pass 0.
     */
    private PaymentOptionViewModel(PaymentMethod2 paymentMethod2) {
        this.paymentType = paymentMethod2;
    }

    public PaymentMethod2 getPaymentType() {
        return this.paymentType;
    }

    public boolean isDimmed() {
        return this.dimmed;
    }

    public PaymentOptionViewModel(PaymentMethod2 paymentMethod2, byte b) {
        this(paymentMethod2);
    }

    public static final class PayLaterWithoutPricing extends PaymentOptionViewModel {
        private final PaymentMethod2 paymentType;

        /**
         * Source of the formatted balance and fees, and part of equality and hashing.
         */
        private final RideEstimateView.PayLaterStore payLaterUserProfile;

        /**
         * Fixed at true and returned by isDimmed, so this variant is always dimmed; equals and
         * hashCode leave it out.
         */
        private final boolean strikethrough = true;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PayLaterWithoutPricing) {
                    PayLaterWithoutPricing payLaterWithoutPricing = (PayLaterWithoutPricing) obj;
                    // Equality compares only the payment method and the store; the base flags
                    // selected, highlighted and dimmed are ignored.
                    if (Intrinsics.areEqual(this.paymentType, payLaterWithoutPricing.paymentType) && Intrinsics.areEqual(this.payLaterUserProfile, payLaterWithoutPricing.payLaterUserProfile)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            PaymentMethod2 paymentMethod2 = this.paymentType;
            int i = 0;
            // The hash is the payment method's hash times 31 plus the store's hash, with 0 for a
            // null field; it uses the same fields as equals.
            int hashCode = (paymentMethod2 != null ? paymentMethod2.hashCode() : 0) * 31;
            RideEstimateView.PayLaterStore payLaterStore = this.payLaterUserProfile;
            if (payLaterStore != null) {
                i = payLaterStore.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            // The printed label differs from the class name, so logs show this label.
            StringBuilder stringBuilder = new StringBuilder("PayLaterIntroWithOutPricingExperiment(paymentType=");
            stringBuilder.append(this.paymentType);
            stringBuilder.append(", payLaterUserProfile=");
            stringBuilder.append(this.payLaterUserProfile);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        public PayLaterWithoutPricing(PaymentMethod2 paymentType, RideEstimateView.PayLaterStore payLaterUserProfile) {
            // Java requires the super call first, so the null checks run only after the base has
            // stored paymentType.
            super(paymentType, (byte) 0);
            Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
            Intrinsics.checkParameterIsNotNull(payLaterUserProfile, "payLaterUserProfile");
            this.paymentType = paymentType;
            this.payLaterUserProfile = payLaterUserProfile;
        }

        @Override
        public final PaymentMethod2 getPaymentType() {
            return this.paymentType;
        }

        @Override
        public final Spannable getStyledText(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Fees text with the prefix applied; the whole result is struck through below.
            String text = RegexUtil.prefixWithRp(this.payLaterUserProfile.getFormattedFees(), context);
            Intrinsics.checkParameterIsNotNull(text, "text");
            SpannableString spannableString = new SpannableString(text);
            // The span covers every character from 0 to the text's length, so an empty text gets
            // an empty span.
            spannableString.setSpan(new StrikethroughSpan(), 0, text.length(), 18);
            return spannableString;
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The title shows the balance, not the fees, with the same prefix.
            return RegexUtil.prefixWithRp(this.payLaterUserProfile.getFormattedBalance(), context);
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Disabled text color, matching the dimmed state reported by isDimmed.
            return ColorResolver.getColor(context, R.color.food_disableText);
        }

        @Override
        public final boolean isDimmed() {
            return this.strikethrough;
        }
    }

    /**
     * Holds the same data as the variant without pricing, but shows the fee without strikethrough
     * and keeps the base isDimmed.
     */
    public static final class PayLaterWithPricing extends PaymentOptionViewModel {
        private final PaymentMethod2 paymentType;

        private final RideEstimateView.PayLaterStore payLaterUserProfile;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof PayLaterWithPricing) {
                    PayLaterWithPricing payLaterWithPricing = (PayLaterWithPricing) obj;
                    // As in the other variant, only the payment method and the store take part in
                    // equality.
                    if (Intrinsics.areEqual(this.paymentType, payLaterWithPricing.paymentType) && Intrinsics.areEqual(this.payLaterUserProfile, payLaterWithPricing.payLaterUserProfile)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            PaymentMethod2 paymentMethod2 = this.paymentType;
            int i = 0;
            int hashCode = (paymentMethod2 != null ? paymentMethod2.hashCode() : 0) * 31;
            RideEstimateView.PayLaterStore payLaterStore = this.payLaterUserProfile;
            if (payLaterStore != null) {
                i = payLaterStore.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("PayLaterIntroWithPricingExperiment(paymentType=");
            stringBuilder.append(this.paymentType);
            stringBuilder.append(", payLaterUserProfile=");
            stringBuilder.append(this.payLaterUserProfile);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }

        public PayLaterWithPricing(PaymentMethod2 paymentType, RideEstimateView.PayLaterStore payLaterUserProfile) {
            super(paymentType, (byte) 0);
            Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
            Intrinsics.checkParameterIsNotNull(payLaterUserProfile, "payLaterUserProfile");
            this.paymentType = paymentType;
            this.payLaterUserProfile = payLaterUserProfile;
        }

        @Override
        public final PaymentMethod2 getPaymentType() {
            return this.paymentType;
        }

        @Override
        public final Spannable getStyledText(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // SpannableString.valueOf adds no spans, so the fee shows as plain text.
            SpannableString valueOf = SpannableString.valueOf(RegexUtil.prefixWithRp(this.payLaterUserProfile.getFormattedFees(), context));
            Intrinsics.checkExpressionValueIsNotNull(valueOf, "SpannableString.valueOf(this)");
            return valueOf;
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Same balance title as the variant without pricing.
            return RegexUtil.prefixWithRp(this.payLaterUserProfile.getFormattedBalance(), context);
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Dark text color, unlike the disabled color of the variant without pricing.
            return ColorResolver.getColor(context, R.color.food_textDark);
        }
    }
}
