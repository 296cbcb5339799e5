/*
 * A hierarchy of row models for a payment summary, which turns a PaymentMethod2 and a few flags
 * into display strings and coloured Spannables through an Android Context. PaymentMethodRow
 * supplies neutral defaults: empty texts, a generic unavailable message and false flags. Its
 * limit, unavailable and savings subclasses each override only some of these. PaymentSummaryItem
 * carries two price-detail models, a label model, two flags and a voucher code, and only its
 * wallet variant produces text. PaymentRowResources offers static lookups that each return one
 * string or drawable. Every implemented method that takes a Context checks it for null before
 * doing anything else.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.obvaria.food.config.GfAppLocale;

public abstract class PaymentSummaryRow {

    /**
     * Reached only through the byte constructor below; every subclass shown calls super((byte) 0).
     */
    private PaymentSummaryRow() {
    }

    /**
     * The marker byte is ignored; it only selects this public path to the private constructor.
     */
    public PaymentSummaryRow(byte marker) {
        this();
    }

    public static final class PaymentRowResources extends PaymentSummaryRow {

        /**
         * Single shared instance; the lookup methods are static, so callers need no instance to
         * use them.
         */
        public static final PaymentRowResources INSTANCE = new PaymentRowResources();

        private PaymentRowResources() {
            super((byte) 0);
        }

        /**
         * Returns the resource as a plain String, not a Spannable, unlike the instance methods of
         * the same name on PaymentMethodRow.
         */
        public static String getSavingsSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131886866);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.gf_cta_retry_payment)");
            return string;
        }

        /**
         * A plain lookup of one fixed string resource; the result is checked non-null before it is
         * returned.
         */
        public static String getPriceSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131887051);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026.gf_unable_to_load_price)");
            return string;
        }

        /**
         * The same context is null-checked twice under two labels, so a null fails at the first
         * check. The drawable itself comes from DrawableUtils with a fixed resource id.
         */
        public static Drawable getLimitText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
            return DrawableUtils.getDrawable(context, 2131231519);
        }
    }

    /**
     * Base for rows that describe one payment method. Subclasses must supply getSpannableText and
     * may override the rest. The defaults add no extra text and report the method as neither
     * pay-later nor unavailable.
     */
    public static abstract class PaymentMethodRow extends PaymentSummaryRow {

        /**
         * Shared by all subclasses for the balance check, amount text, save amount and locale; the
         * constructor rejects null.
         */
        public final PaymentMethod2 paymentType;

        /**
         * Empty unless overridden, so callers can show or append it without a null check.
         */
        public String getLimitText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return "";
        }

        /**
         * Generic unavailable message, kept by every subclass except PaymentMethodLimitRow, which
         * picks among three messages.
         */
        public String getUnavailableText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131886878);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026gf_currently_unavailable)");
            return string;
        }

        /**
         * Each concrete row decides when the method's amount text appears; the overrides gate it
         * on balance and, in the limit row, on pay-later.
         */
        public abstract String getSpannableText(Context context);

        /**
         * The default returns an empty SpannableString rather than null, so callers can bind the
         * result directly.
         */
        public Spannable getSavingsSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            SpannableString empty = SpannableString.valueOf("");
            Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
            return empty;
        }

        public Spannable getPriceSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            SpannableString empty = SpannableString.valueOf("");
            Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
            return empty;
        }

        /**
         * Overridden only by PaymentMethodLimitRow, where it mirrors payLaterEnabled.
         */
        public boolean isPayLater() {
            return false;
        }

        public boolean isUnavailable() {
            return false;
        }

        /**
         * paymentType is enforced non-null here, so every override can dereference it without its
         * own check.
         */
        public PaymentMethodRow(final PaymentMethod2 paymentType) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
            this.paymentType = paymentType;
        }

        /**
         * Row for a method with a spending limit. overdue and maxedOut drive the limit and
         * unavailable texts, payLaterEnabled suppresses the balance and savings text, and
         * showPrice with amount controls the price line.
         */
        public static final class PaymentMethodLimitRow extends PaymentMethodRow {
            private final boolean payLaterEnabled;
            private final boolean maxedOut;
            private final boolean overdue;
            private final boolean showPrice;
            private final double amount;

            @Override
            public final boolean isPayLater() {
                return this.payLaterEnabled;
            }

            @Override
            public final String getLimitText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                String limitText;
                // Text appears when either flag is set and is empty only when both are false. For
                // example, overdue=false with maxedOut=true returns the resource text.
                if (!this.overdue && !this.maxedOut) {
                    limitText = "";
                } else {
                    limitText = context.getString(2131886990);
                    Intrinsics.checkExpressionValueIsNotNull(limitText, "context.getString(R.stri\u2026imit_reached_description)");
                }
                return limitText;
            }

            @Override
            public final boolean isUnavailable() {
                return false;
            }

            @Override
            public final String getUnavailableText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                String text;
                // Checked in priority order, so overdue wins over maxedOut and both true yields
                // the overdue message. With neither set, this gives the same generic message as
                // the base class.
                if (this.overdue) {
                    text = context.getString(2131886992);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.string.gf_paylater_overdue)");
                } else if (this.maxedOut) {
                    text = context.getString(2131886991);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.string.gf_paylater_maxedout)");
                } else {
                    text = context.getString(2131886878);
                    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(R.stri\u2026gf_currently_unavailable)");
                }
                return text;
            }

            @Override
            public final String getSpannableText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                // Returns the balance text only when pay-later is off and the method has a
                // balance; a pay-later row or one without a balance gets an empty string.
                return !this.payLaterEnabled && this.paymentType.hasBalance() ? this.paymentType.getAmountText(context) : "";
            }

            @Override
            public final Spannable getSavingsSpannable(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Spannable spannable;
                // All three conditions must hold. A save amount of exactly 0.0 or less gives an
                // empty result, and so does pay-later.
                if (!this.payLaterEnabled && this.paymentType.hasBalance() && this.paymentType.getSaveAmount() > 0.0) {
                    String saveAmount = RegexUtil.formatFoodPrice(this.paymentType.getSaveAmount(), this.paymentType.getLocale(), false, false);
                    String savingsText = context.getString(2131887076, new Object[]{saveAmount});
                    Intrinsics.checkExpressionValueIsNotNull(savingsText, "(context.getString(R.str\u2026       saveAmountString))");
                    SpannableString text = SpannableString.valueOf(savingsText);
                    Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                    spannable = text;
                    // start comes from StringUtils.findIndex on the formatted amount, and end adds
                    // that amount's length. If findIndex returns 12 for a five-character
                    // saveAmount, the highlight covers 12 to 17.
                    int start = StringUtils.findIndex(spannable, saveAmount, 0, false);
                    int length = spannable.length();
                    // The whole text gets one colour first, then a second span is added over the
                    // amount's own range on top of it; 0x11 is Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    // for both.
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100050)), 0, length, 0x11);
                    int end = saveAmount.length() + start;
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100025)), start, end, 0x11);
                } else {
                    SpannableString empty = SpannableString.valueOf("");
                    Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
                    spannable = empty;
                }
                return spannable;
            }

            @Override
            public final Spannable getPriceSpannable(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Spannable spannable;
                // Pay-later takes priority over showPrice. With payLaterEnabled true the
                // description is returned and amount is ignored; with both flags false the result
                // is empty.
                if (this.payLaterEnabled) {
                    String description = context.getString(2131886984);
                    Intrinsics.checkExpressionValueIsNotNull(description, "context.getString(R.stri\u2026.gf_paylater_description)");
                    SpannableString text = SpannableString.valueOf(description);
                    Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                    spannable = text;
                } else if (this.showPrice) {
                    // The formatted amount is inserted into a format string resource, so where it
                    // lands depends on that resource's text.
                    String priceText = context.getString(2131886923, new Object[]{RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false)});
                    Intrinsics.checkExpressionValueIsNotNull(priceText, "(context.getString(R.str\u2026ice(paymentType.locale)))");
                    SpannableString text = SpannableString.valueOf(priceText);
                    Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                    spannable = text;
                    // All three formatFoodPrice calls use the same arguments, so the text searched
                    // for and its length match what was inserted above.
                    int start = StringUtils.findIndex(spannable, RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false), 0, false);
                    int end = RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false).length() + start;
                    // Only the amount gets a span here; unlike the savings text, no span covers
                    // the rest of the price line.
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131099995)), start, end, 0x11);
                } else {
                    SpannableString empty = SpannableString.valueOf("");
                    Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
                    spannable = empty;
                }
                return spannable;
            }

            /**
             * Primary constructor: every value is stored as given, with no cross-checks between
             * the flags.
             */
            public PaymentMethodLimitRow(PaymentMethod2 paymentType, boolean showPrice, double amount,
                                         boolean overdue, boolean maxedOut, boolean payLaterEnabled) {
                super(paymentType);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
                this.showPrice = showPrice;
                this.amount = amount;
                this.overdue = overdue;
                this.maxedOut = maxedOut;
                this.payLaterEnabled = payLaterEnabled;
            }

            // Bits 8 and 0x10 of defaults reset overdue and maxedOut to false
            public PaymentMethodLimitRow(PaymentMethod2 paymentType, boolean overdue,
                                         boolean maxedOut, int defaults) {
                // Example: defaults 0x18 forces both flags to false, while defaults 8 with
                // maxedOut true keeps only maxedOut. On this path showPrice is always false,
                // amount 0.0 and payLaterEnabled false, so getPriceSpannable returns an empty
                // result.
                this(paymentType, false, 0.0, (defaults & 8) != 0 ? false : overdue, (defaults & 0x10) != 0 ? false : maxedOut, false);
            }
        }

        /**
         * Row that always shows the method's amount text, even without a balance. Everything else,
         * including isUnavailable returning false, is inherited from PaymentMethodRow.
         */
        public static final class PaymentMethodUnavailableRow extends PaymentMethodRow {

            @Override
            public final String getSpannableText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                return this.paymentType.getAmountText(context);
            }

            public PaymentMethodUnavailableRow(PaymentMethod2 paymentType) {
                super(paymentType);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
            }
        }

        /**
         * Row that can show savings and a price. Unlike the limit row it has no pay-later or limit
         * state, and it reports itself unavailable when the method has no balance.
         */
        public static final class PaymentMethodSavingsRow extends PaymentMethodRow {

            private final boolean showPrice;
            private final double amount;

            @Override
            public final String getSpannableText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                // Uses the same balance gate as isUnavailable below, so a row that reports itself
                // unavailable shows no amount text.
                return this.paymentType.hasBalance() ? this.paymentType.getAmountText(context) : "";
            }

            @Override
            public final Spannable getSavingsSpannable(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Spannable spannable;
                // Same rule as the limit row without the pay-later check: the method needs a
                // balance and a save amount above 0.0.
                if (this.paymentType.hasBalance() && this.paymentType.getSaveAmount() > 0.0) {
                    String saveAmount = RegexUtil.formatFoodPrice(this.paymentType.getSaveAmount(), this.paymentType.getLocale(), false, false);
                    String savingsText = context.getString(2131887076, new Object[]{saveAmount});
                    Intrinsics.checkExpressionValueIsNotNull(savingsText, "(context.getString(R.str\u2026       saveAmountString))");
                    SpannableString text = SpannableString.valueOf(savingsText);
                    Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                    spannable = text;
                    int start = StringUtils.findIndex(spannable, saveAmount, 0, false);
                    int length = spannable.length();
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100050)), 0, length, 0x11);
                    int end = saveAmount.length() + start;
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100025)), start, end, 0x11);
                } else {
                    SpannableString empty = SpannableString.valueOf("");
                    Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
                    spannable = empty;
                }
                return spannable;
            }

            @Override
            public final Spannable getPriceSpannable(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Spannable spannable;
                // showPrice alone decides; when it is false, amount is ignored and the result is
                // empty.
                if (this.showPrice) {
                    String priceText = context.getString(2131886923, new Object[]{RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false)});
                    Intrinsics.checkExpressionValueIsNotNull(priceText, "(context.getString(R.str\u2026ice(paymentType.locale)))");
                    SpannableString text = SpannableString.valueOf(priceText);
                    Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                    spannable = text;
                    int start = StringUtils.findIndex(spannable, RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false), 0, false);
                    int end = RegexUtil.formatFoodPrice(this.amount, this.paymentType.getLocale(), false, false).length() + start;
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131099995)), start, end, 0x11);
                } else {
                    SpannableString empty = SpannableString.valueOf("");
                    Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
                    spannable = empty;
                }
                return spannable;
            }

            @Override
            public final boolean isUnavailable() {
                // Computed from hasBalance() on each call rather than stored in a field.
                return !this.paymentType.hasBalance();
            }

            public PaymentMethodSavingsRow(PaymentMethod2 paymentType, boolean showPrice, double amount) {
                super(paymentType);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
                this.showPrice = showPrice;
                this.amount = amount;
            }
        }

    }

    /**
     * Base for summary entries that bundle a payment method with both price-detail models, a label
     * model, two flags and the applied voucher code. Only PaymentSummaryItemWallet overrides the
     * empty text.
     */
    public static abstract class PaymentSummaryItem extends PaymentSummaryRow {

        public final String appliedVoucherCode;
        public final boolean primaryFlag;
        public final boolean secondaryFlag;
        public final PaymentMethod2 paymentType;

        public final PaymentLabel stickyOrderButtonViewModel;

        public final PaymentSummaryDetailV2 paymentSummaryDetailV2;

        public final PriceDetails.PriceBreakdown paymentSummaryDetail;

        /**
         * Empty by default, so items other than the wallet item bind without special cases.
         */
        public Spannable getSpannableText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            SpannableString empty = SpannableString.valueOf("");
            Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
            return empty;
        }

        /**
         * All reference arguments, appliedVoucherCode included, must be non-null; the two booleans
         * are stored as given.
         */
        public PaymentSummaryItem(final PaymentMethod2 paymentType, final PriceDetails.PriceBreakdown paymentSummaryDetail, final PaymentSummaryDetailV2 paymentSummaryDetailV2, final PaymentLabel stickyOrderButtonViewModel, final boolean primaryFlag, final boolean secondaryFlag, final String appliedVoucherCode) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
            Intrinsics.checkParameterIsNotNull(paymentSummaryDetail, "paymentSummaryDetail");
            Intrinsics.checkParameterIsNotNull(paymentSummaryDetailV2, "paymentSummaryDetailV2");
            Intrinsics.checkParameterIsNotNull(stickyOrderButtonViewModel, "stickyOrderButtonViewModel");
            Intrinsics.checkParameterIsNotNull(appliedVoucherCode, "appliedVoucherCode");
            this.paymentType = paymentType;
            this.paymentSummaryDetail = paymentSummaryDetail;
            this.paymentSummaryDetailV2 = paymentSummaryDetailV2;
            this.stickyOrderButtonViewModel = stickyOrderButtonViewModel;
            this.primaryFlag = primaryFlag;
            this.secondaryFlag = secondaryFlag;
            this.appliedVoucherCode = appliedVoucherCode;
        }

        public static final class PaymentSummaryItemAlt extends PaymentSummaryItem {

            /**
             * Accepts only the PayLater subtype of PaymentMethod2; the checks below repeat the
             * ones the superclass already made on the same arguments.
             */
            public PaymentSummaryItemAlt(PaymentMethod2.PayLater paymentType, boolean primaryFlag, PriceDetails.PriceBreakdown paymentSummaryDetail, PaymentSummaryDetailV2 paymentSummaryDetailV2, PaymentLabel stickyOrderButtonViewModel, boolean secondaryFlag, String appliedVoucherCode) {
                super(paymentType, paymentSummaryDetail, paymentSummaryDetailV2, stickyOrderButtonViewModel, primaryFlag, secondaryFlag, appliedVoucherCode);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetail, "paymentSummaryDetail");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetailV2, "paymentSummaryDetailV2");
                Intrinsics.checkParameterIsNotNull(stickyOrderButtonViewModel, "stickyOrderButtonViewModel");
                Intrinsics.checkParameterIsNotNull(appliedVoucherCode, "appliedVoucherCode");
            }
        }

        public static final class PaymentSummaryItemDefault extends PaymentSummaryItem {

            /**
             * Same shape as PaymentSummaryItemAlt, but paymentType is narrowed to a different
             * PaymentMethod2 subtype.
             */
            public PaymentSummaryItemDefault(PaymentMethod2.GoPay2 paymentType, boolean primaryFlag, PriceDetails.PriceBreakdown paymentSummaryDetail, PaymentSummaryDetailV2 paymentSummaryDetailV2, PaymentLabel stickyOrderButtonViewModel, boolean secondaryFlag, String appliedVoucherCode) {
                super(paymentType, paymentSummaryDetail, paymentSummaryDetailV2, stickyOrderButtonViewModel, primaryFlag, secondaryFlag, appliedVoucherCode);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetail, "paymentSummaryDetail");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetailV2, "paymentSummaryDetailV2");
                Intrinsics.checkParameterIsNotNull(stickyOrderButtonViewModel, "stickyOrderButtonViewModel");
                Intrinsics.checkParameterIsNotNull(appliedVoucherCode, "appliedVoucherCode");
            }
        }

        /**
         * Summary item that adds an optional price and a locale, and builds a two-colour line that
         * includes the locale's wallet name.
         */
        public static final class PaymentSummaryItemWallet extends PaymentSummaryItem {

            /**
             * Null produces no text at all; any non-null value, zero or negative included,
             * produces a line.
             */
            private final Double price;
            private final GfAppLocale appLocale;

            @Override
            public final Spannable getSpannableText(final Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                Double price = this.price;
                Spannable spannable;
                if (price != null) {
                    double priceValue = price.doubleValue();
                    String highlighted;
                    int start;
                    // Only a strictly positive price is formatted; 0.0 or a negative value takes
                    // the fixed-string branch. The positive branch joins its two resource texts
                    // with no separator, while the other branch puts a single space between them.
                    if (priceValue > 0.0) {
                        highlighted = RegexUtil.formatFoodPrice(priceValue, this.appLocale, false, false);
                        String priceText = context.getString(2131886954, new Object[]{highlighted});
                        SpannableString text = SpannableString.valueOf(new StringBuilder()
                                .append(priceText).append(context.getString(2131886955, new Object[]{this.appLocale.getWalletName()})).toString());
                        Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                        spannable = text;
                        // The search target is whichever part should stand out: the formatted
                        // price in this branch, or the fixed string in the other.
                        start = StringUtils.indexOf(spannable, highlighted, 0, false, 6);
                    } else {
                        highlighted = context.getString(2131886919);
                        Intrinsics.checkExpressionValueIsNotNull(highlighted, "context.getString(R.string.gf_free_delivery)");
                        String walletText = context.getString(2131886955, new Object[]{this.appLocale.getWalletName()});
                        Intrinsics.checkExpressionValueIsNotNull(walletText, "context.getString(R.stri\u2026ppLocale.getWalletName())");
                        SpannableString text = SpannableString.valueOf(new StringBuilder().append(highlighted)
                                .append(' ').append(walletText).toString());
                        Intrinsics.checkExpressionValueIsNotNull(text, "SpannableString.valueOf(this)");
                        spannable = text;
                        start = StringUtils.indexOf(spannable, highlighted, 0, false, 6);
                    }
                    int length = spannable.length();
                    // Same two-layer colouring as the savings rows: a base span over the whole
                    // text, then the highlight from start to start plus highlighted.length().
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100050)), 0, length, 0x11);
                    int end = highlighted.length() + start;
                    spannable.setSpan(new ForegroundColorSpan(ColorResolver.getColor(context, 2131100025)), start, end, 0x11);
                    // spannable is assigned on both branches above, so this return is taken
                    // whenever price is non-null.
                    if (spannable != null) {
                        return spannable;
                    }
                }

                // Reached only when price is null.
                SpannableString empty = SpannableString.valueOf("");
                Intrinsics.checkExpressionValueIsNotNull(empty, "SpannableString.valueOf(this)");
                spannable = empty;
                return spannable;
            }

            /**
             * appLocale is required because both branches read its wallet name; price may be null.
             */
            public PaymentSummaryItemWallet(PaymentMethod2.Cash2 paymentType, Double price, boolean primaryFlag, PriceDetails.PriceBreakdown paymentSummaryDetail, PaymentSummaryDetailV2 paymentSummaryDetailV2, PaymentLabel stickyOrderButtonViewModel, GfAppLocale appLocale, boolean secondaryFlag, String appliedVoucherCode) {
                super(paymentType, paymentSummaryDetail, paymentSummaryDetailV2, stickyOrderButtonViewModel, primaryFlag, secondaryFlag, appliedVoucherCode);
                Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetail, "paymentSummaryDetail");
                Intrinsics.checkParameterIsNotNull(paymentSummaryDetailV2, "paymentSummaryDetailV2");
                Intrinsics.checkParameterIsNotNull(stickyOrderButtonViewModel, "stickyOrderButtonViewModel");
                Intrinsics.checkParameterIsNotNull(appLocale, "appLocale");
                Intrinsics.checkParameterIsNotNull(appliedVoucherCode, "appliedVoucherCode");
                this.price = price;
                this.appLocale = appLocale;
            }
        }

    }

}
