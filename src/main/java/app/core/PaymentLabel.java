/*
 * Models what a payment line shows: either a shared fallback state, with static helpers for its
 * icon and its error and retry texts, or a breakdown of amounts for one payment type. The base
 * constructor is private, so only the nested classes can extend it, through the byte-tagged
 * constructor. A breakdown builds its display text from the stored amounts and locale. Prices are
 * formatted through RegexUtil.formatFoodPrice, and a label becomes a badge by spanning the whole
 * label with a RoundedBadgeSpan in a colour chosen by payment type.
 */
package app.core;

import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.obvaria.food.config.GfAppLocale;
import com.obrivia.app.R;

import java.util.Arrays;

public abstract class PaymentLabel {

    private PaymentLabel() {
    }

    // Constructor used by the nested subclasses.
    public PaymentLabel(byte b) {
        this();
    }

    public static final class PaymentFallback extends PaymentLabel {
        /**
         * Single shared instance; the class holds no state.
         */
        public static final PaymentFallback INSTANCE = new PaymentFallback();

        public static Drawable getFallbackIcon(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "$this$getDrawableCompat");
            return ContextUtils.getDrawable(context, R.drawable.ic_payment_fallback);
        }

        public static String getPriceLoadErrorText(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.gf_unable_to_load_price);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….gf_unable_to_load_price)");
            return string;
        }

        public static String getRetryPaymentText(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.gf_cta_retry_payment);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.gf_cta_retry_payment)");
            return string;
        }

        private PaymentFallback() {
            super((byte) 0);
        }
    }

    public static final class PaymentBreakdown extends PaymentLabel {
        public final PaymentMethod2 paymentType;
        public final GfAppLocale locale;
        public final boolean hasWalletBalance;
        /**
         * The cash share, shown only by getCashAmountAndLabel.
         */
        private final double cashAmount;
        public final double fullAmount;
        public final boolean hasCashOption;
        /**
         * The amount shown beside the payment-type badge in getCombinedAmountAndLabel.
         */
        private final double totalAmount;
        public final double extraAmount;
        /**
         * May be null. Only a positive value produces text in getAmountText.
         */
        private final Double walletAmount;

        public final String getAmountText(Context context) {
            double doubleValue;
            Intrinsics.checkNotNullParameter(context, "context");
            Double d = walletAmount;
            String str = null;
            // A null, zero or negative wallet amount leaves str null, so the method returns an
            // empty string.
            if (d != null && (doubleValue = d.doubleValue()) > 0.0d) {
                // A wallet amount exactly equal (as doubles) to the full amount selects the
                // insufficient-balance text, which names only the wallet. Otherwise the text
                // carries both the formatted wallet amount and the wallet name; for example, a
                // wallet amount of 20.0 with a full amount of 50.0 shows the 20.0 share.
                if (fullAmount == doubleValue) {
                    str = context.getString(R.string.gf_wallet_insufficient_balance, locale.getWalletName());
                } else {
                    str = context.getString(R.string.gf_payment_breakdown_payment_amount, RegexUtil.formatFoodPrice(doubleValue, locale, false, false), locale.getWalletName());
                }
            }
            return str != null ? str : "";
        }


        public final CharSequence getCombinedAmountAndLabel(Context context) {
            SpannableString valueOf = SpannableString.valueOf(getLabelText(context));
            Intrinsics.checkNotNullExpressionValue(valueOf, "SpannableString.valueOf(this)");
            // The badge colour follows the payment type: GoPay2 uses gf_cherry, PayLater uses
            // gf_progress_color_first and any other type uses gf_dark_grey. This matches the label
            // that getLabelText picks.
            SpannableString coloredWalletLabel = applyLabelSpan(context, valueOf, paymentType instanceof PaymentMethod2.GoPay2 ? R.color.gf_cherry : paymentType instanceof PaymentMethod2.PayLater ? R.color.gf_progress_color_first : R.color.gf_dark_grey);
            // The result is the formatted total, a space, then the badge. For example, a total of
            // 35.0 with a GoPay2 type gives that price followed by a badge with the wallet name.
            CharSequence concat = TextUtils.concat(RegexUtil.formatFoodPrice(totalAmount, locale, false, false), " ", coloredWalletLabel);
            Intrinsics.checkNotNullExpressionValue(concat, "getCombinedAmountAndLabe…ice(locale), walletLabel)");
            return concat;
        }


        public final CharSequence getCashAmountAndLabel(Context context) {
            StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
            // The cash label gets one space on each side, as in getLabelText, so the padding falls
            // inside the badge span.
            String format = String.format(" %s ", Arrays.copyOf(new Object[]{context.getString(R.string.gf_cash)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            SpannableString valueOf = SpannableString.valueOf(format);
            Intrinsics.checkNotNullExpressionValue(valueOf, "SpannableString.valueOf(this)");
            // A cash badge is dark grey whatever the payment type.
            SpannableString coloredCashLabel = applyLabelSpan(context, valueOf, R.color.gf_dark_grey);
            CharSequence concat = TextUtils.concat(RegexUtil.formatFoodPrice(cashAmount, locale, false, false), " ", coloredCashLabel);
            Intrinsics.checkNotNullExpressionValue(concat, "getCombinedAmountAndLabe…Price(locale), cashLabel)");
            return concat;
        }

        private static SpannableString applyLabelSpan(Context context, Spannable spannable, int backgroundColor) {
            // Copies the input, so the span is added to the copy and not to the caller's
            // spannable.
            SpannableString spannableString = new SpannableString(spannable);
            // Spans the full length with the resolved background colour and white. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge stays
            // outside the badge.
            spannableString.setSpan(new RoundedBadgeSpan(ColorResolver.getColor(context, backgroundColor), ColorResolver.getColor(context, com.obvaria.app.initgps.R.color.gf_white)), 0, spannable.length(), 33);
            return spannableString;
        }

        private final String getLabelText(Context context) {
            StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
            // PayLater gets a fixed label, GoPay2 gets the locale's wallet name, and every other
            // type gets the localised cash string. Each is wrapped in one leading and one trailing
            // space.
            String format = String.format(" %s ", Arrays.copyOf(new Object[]{paymentType instanceof PaymentMethod2.PayLater ? "PayLater" : paymentType instanceof PaymentMethod2.GoPay2 ? locale.getWalletName() : context.getString(R.string.gf_cash)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            return format;
        }

        /**
         * Argument order differs from field order: totalAmount is total, cashAmount cash, fullAmount full, walletAmount wallet (may be
         * null), extraAmount extra.
         */
        public PaymentBreakdown(PaymentMethod2 paymentMethod2, GfAppLocale gfAppLocale, boolean hasWalletBalance, boolean hasCashOption, double totalAmount, double cashAmount, double fullAmount, Double walletAmount, double extraAmount) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(paymentMethod2, "paymentType");
            Intrinsics.checkNotNullParameter(gfAppLocale, "locale");
            this.paymentType = paymentMethod2;
            this.locale = gfAppLocale;
            this.hasWalletBalance = hasWalletBalance;
            this.hasCashOption = hasCashOption;
            this.totalAmount = totalAmount;
            this.cashAmount = cashAmount;
            this.fullAmount = fullAmount;
            this.walletAmount = walletAmount;
            this.extraAmount = extraAmount;
        }
    }
}
