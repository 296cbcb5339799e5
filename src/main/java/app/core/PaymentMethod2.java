/*
 * Models the payment options offered for an order as a closed hierarchy. PayLater, GoPay2 and
 * Cash2 each split into an old design, which shows deliveryFee through formatPriceOldDesign, and a
 * new design, which shows totalAmountDue through formatPriceNewDesign. Callers pass an Android
 * Context to getLabel, getIcon and getAmountText to turn the stored values into display text and a
 * drawable. The branch classes supply the icon, and for cash the label too, while the leaf classes
 * supply the amount text and, for PayLater and GoPay, the label. Each level keeps its own copy of
 * the locale and flags and overrides the getters, so callers read the leaf's copy. Leaves are
 * immutable values with field-wise equals and hashCode.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.obvaria.food.config.GfAppLocale;

import kotlin.NoWhenBranchMatchedException;

/**
 * Base class that describes payment methods
 */
public abstract class PaymentMethod2 {
    /**
     * Each subclass passes the same values up and then overrides these getters. Cash2 is the
     * exception: it passes fixed flags and inherits isDisabled, hasBalance and getSaveAmount from
     * here.
     */
    private final GfAppLocale locale;
    private final boolean disabled;
    private final boolean hasBalance;
    private final double saveAmount;

    /**
     * Private, so only classes nested in PaymentMethod2 can extend it. The direct subclasses are
     * therefore PayLater, GoPay2 and Cash2, which is what getName's three checks depend on.
     */
    private PaymentMethod2(GfAppLocale locale, boolean disabled, boolean hasBalance, double saveAmount) {
        this.locale = locale;
        this.disabled = disabled;
        this.hasBalance = hasBalance;
        this.saveAmount = saveAmount;
    }

    public GfAppLocale getLocale() {
        return locale;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean hasBalance() {
        return hasBalance;
    }

    public double getSaveAmount() {
        return saveAmount;
    }

    /**
     * Chooses the name by runtime branch rather than by stored data. The three branches are
     * disjoint, so the order of the checks does not change the result. The throw mirrors an
     * exhaustive Kotlin when and is reached only by an instance outside all three branches.
     */
    public final String getName() {
        if (this instanceof GoPay2) {
            return "Go-Pay";
        }
        if (this instanceof PayLater) {
            return "PayLater";
        }
        if (this instanceof Cash2) {
            return "Cash";
        }
        throw new NoWhenBranchMatchedException();
    }

    public abstract String getLabel(Context context);

    public abstract Drawable getIcon(Context context);

    public abstract String getAmountText(Context context);

    /**
     * Mutable holder for one CharMatcher; the public field can be reassigned after construction.
     * The no-argument constructor is private, so outside code has to use the one-argument form.
     */
    public static final class ValueHolder {
        public CharMatcher value;

        private ValueHolder(){}

        public ValueHolder(CharMatcher value){
            this.value = value;
        }
    }

    /**
     * PayLater payment method
     */
    public abstract static class PayLater extends PaymentMethod2 {
        /**
         * Class when paylater has no partial payment
         */
        public static final class PayLaterOldDesign extends PayLater {

            /**
             * These fields shadow the PayLater branch's copies with identical values; deliveryFee
             * is the one value only this design holds and displays.
             */
            private final GfAppLocale locale;
            private final boolean disabled;
            private final boolean hasBalance;
            private final double saveAmount;
            private final double deliveryFee;

            /**
             * super stores the base values before the null check on locale runs. A null locale
             * still throws, from PayLater's constructor first, so no instance escapes.
             */
            public PayLaterOldDesign(GfAppLocale locale, boolean disabled, boolean hasBalance, double saveAmount, double deliveryFee) {
                super(locale, disabled, hasBalance, saveAmount);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.disabled = disabled;
                this.hasBalance = hasBalance;
                this.saveAmount = saveAmount;
                this.deliveryFee = deliveryFee;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public boolean isDisabled() {
                return disabled;
            }

            @Override
            public boolean hasBalance() {
                return hasBalance;
            }

            @Override
            public double getSaveAmount() {
                return saveAmount;
            }

            @Override
            public String getLabel(Context context) {

                // The context is only checked for null here; the returned text does not depend on
                // it.
                Intrinsics.checkNotNullParameter(context, "context");

                String string = "PayLater";
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.gf_paylater)");

                return string;
            }

            @Override
            public String getAmountText(Context context) {
                 Intrinsics.checkNotNullParameter(context,"context");

                // The old designs format deliveryFee with formatPriceOldDesign, while the new designs format
                // totalAmountDue with formatPriceNewDesign. Keep each design paired with its own amount and
                // formatter.
                return RegexUtil.formatPriceOldDesign(deliveryFee, context, locale);
            }

            /**
             * Prints the bare prefix OldDesign, the same one GoPayOldDesign uses with the same
             * field list, so the two look alike in logs.
             */
            @Override
            public String toString() {
                return "OldDesign(locale=" + locale + ", isDisabled=" + disabled + ", hasBalance=" + hasBalance + ", saveAmount=" + saveAmount + ", deliveryFee=" + deliveryFee + ')';
            }

            /**
             * Expands Double.hashCode by hand, xoring the high and low halves of doubleToLongBits,
             * which gives the same value the sibling classes get from Double.hashCode. Example:
             * saveAmount 0.0 has all bits zero, so that step only multiplies the running result by
             * 31.
             */
            @Override
            public int hashCode() {
                int result = locale.hashCode();
                result = result * 31 + (disabled ? 1 : 0);
                result = result * 31 + (hasBalance ? 1 : 0);
                long temp = Double.doubleToLongBits(saveAmount);
                result = (result * 31) + (int) (temp ^ (temp >>> 32));
                temp = Double.doubleToLongBits(deliveryFee);
                result = result * 31 + (int) (temp ^ (temp >>> 32));
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                // Compares doubles with Double.compare rather than ==, so NaN equals NaN and 0.0
                // differs from -0.0, which agrees with the bit-based hash. Only another
                // PayLaterOldDesign can match, never a new design holding the same numbers.
                if (this == obj)
                    return true;
                if (!(obj instanceof PayLaterOldDesign))
                    return false;
                PayLaterOldDesign  other = (PayLaterOldDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        disabled == other.disabled &&
                        hasBalance == other.hasBalance &&
                        Double.compare(saveAmount, other.saveAmount) == 0 &&
                        Double.compare(deliveryFee, other.deliveryFee) == 0;
            }
        }

        /**
         * Class when payment may have a partial payment
         */
        public static final class PayLaterNewDesign extends PayLater {

            private final GfAppLocale locale;
            private final boolean disabled;
            private final boolean hasBalance;
            /**
             * partialPayment changes only the label, adding the cash text; totalAmountDue is the
             * figure this design displays.
             */
            private final boolean partialPayment;
            private final double saveAmount;
            private final double totalAmountDue;

            public PayLaterNewDesign(GfAppLocale locale, boolean disabled, boolean hasBalance, boolean partialPayment, double saveAmount, double totalAmountDue) {
                super(locale, disabled, hasBalance, saveAmount);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.disabled = disabled;
                this.hasBalance = hasBalance;
                this.partialPayment = partialPayment;
                this.saveAmount = saveAmount;
                this.totalAmountDue = totalAmountDue;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public boolean isDisabled() {
                return disabled;
            }

            @Override
            public boolean hasBalance() {
                return hasBalance;
            }

            @Override
            public double getSaveAmount() {
                return saveAmount;
            }


            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");

                String label;

                // With a partial payment the label is "PayLater + " followed by the localized
                // gf_cash string. Otherwise it is the fixed PayLater text.
                if (partialPayment) {
                    StringBuilder builder = (new StringBuilder()).append("PayLater + ");
                    label = context.getString(R.string.gf_cash);
                    label = builder.append(label).toString();

                } else {
                    label = "PayLater";
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.gf_paylater)");
                }

                return label;

            }

            @Override
            public String getAmountText(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");

                // Formats totalAmountDue, not a delivery fee, through the new-design formatter.
                return RegexUtil.formatPriceNewDesign(totalAmountDue, context, locale);
            }

            @Override
            public String toString() {
                return "NewDesign(locale=" + locale + ", isDisabled=" + disabled + ", hasBalance=" + hasBalance + ", isPartialPayment=" + partialPayment + ", saveAmount=" + saveAmount + ", totalAmountDue=" + totalAmountDue + ')';
            }

            @Override
            public int hashCode() {
                // Folds the fields with the factor 31 in the same order that equals compares them,
                // so equal objects hash alike.
                int result = locale.hashCode();
                result = result * 31 + (disabled ? 1 : 0);
                result = result * 31 + (hasBalance ? 1 : 0);
                result = result * 31 + (partialPayment ? 1 : 0);
                result = result * 31 + Double.hashCode(saveAmount);
                result = result * 31 + Double.hashCode(totalAmountDue);
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof PayLaterNewDesign))
                    return false;
                PayLaterNewDesign other = (PayLaterNewDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        disabled == other.disabled &&
                        hasBalance == other.hasBalance &&
                        partialPayment == other.partialPayment &&
                        Double.compare(saveAmount, other.saveAmount) == 0 &&
                        Double.compare(totalAmountDue, other.totalAmountDue) == 0;
            }
        }

        /**
         * Branch-level copies read by getIcon through isDisabled(), which dispatches to the leaf's
         * override when one exists.
         */
        private final GfAppLocale locale;
        private final boolean disabled;
        private final boolean hasBalance;
        private final double saveAmount;

        public PayLater(GfAppLocale locale, boolean isDisabled, boolean hasBalance, double saveAmount) {
            super(locale, isDisabled, hasBalance, saveAmount);
            Intrinsics.checkNotNullParameter(locale, "locale");
            this.locale = locale;
            this.disabled = isDisabled;
            this.hasBalance = hasBalance;
            this.saveAmount = saveAmount;
        }

        @Override
        public GfAppLocale getLocale() {
            return locale;
        }

        @Override
        public boolean isDisabled() {
            return disabled;
        }

        @Override
        public boolean hasBalance() {
            return hasBalance;
        }

        @Override
        public double getSaveAmount() {
            return saveAmount;
        }

        /**
         * Final, so both PayLater designs share one icon rule: the gray variant when disabled, the
         * normal one otherwise. The second null check per branch repeats the first on the same
         * context.
         */
        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkNotNullParameter(context,"context");

            Drawable  drawable;
            if(isDisabled()){
                Intrinsics.checkNotNullParameter(context,"$this$getDrawableCompat");
                drawable = DrawableUtils.getDrawableCompat(context, R.drawable.ic_method_paylater_gray);
            } else {
                Intrinsics.checkNotNullParameter(context,"$this$getDrawableCompat");
                drawable = DrawableUtils.getDrawableCompat(context, R.drawable.ic_method_paylater);
            }

            return drawable;
        }
    }

    /**
     * GoPay2 takes its label text and icon from the locale's wallet data instead of fixed
     * resources.
     */
    public abstract static class GoPay2 extends PaymentMethod2 {
        /**
         * Class when payment is go-pay
         */
        public static final class GoPayOldDesign extends GoPay2 {

            private final GfAppLocale locale;
            private final boolean disabled;
            private final boolean hasBalance;
            private final double saveAmount;
            private final double deliveryFee;

            public GoPayOldDesign(GfAppLocale locale, boolean disabled, boolean hasBalance, double saveAmount, double deliveryFee) {
                super(locale, disabled, hasBalance, saveAmount);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.disabled = disabled;
                this.hasBalance = hasBalance;
                this.saveAmount = saveAmount;
                this.deliveryFee = deliveryFee;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public boolean isDisabled() {
                return disabled;
            }

            @Override
            public boolean hasBalance() {
                return hasBalance;
            }

            @Override
            public double getSaveAmount() {
                return saveAmount;
            }

            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");
                // The wallet name comes from the locale alone, so the same locale always yields
                // the same label.
                return locale.getWalletName();
            }

            @Override
            public String getAmountText(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");
                return RegexUtil.formatPriceOldDesign(deliveryFee, context, locale);
            }

            @Override
            public String toString() {
                return "OldDesign(locale=" + locale + ", isDisabled=" + disabled + ", hasBalance=" + hasBalance + ", saveAmount=" + saveAmount + ", deliveryFee=" + deliveryFee + ')';
            }


            @Override
            public int hashCode() {
                int result = locale.hashCode();
                result = result * 31 + (disabled ? 1 : 0);
                result = result * 31 + (hasBalance ? 1 : 0);
                result = result * 31 + Double.hashCode(saveAmount);
                result = result * 31 + Double.hashCode(deliveryFee);
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof GoPayOldDesign))
                    return false;
                GoPayOldDesign other = (GoPayOldDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        disabled == other.disabled &&
                        hasBalance == other.hasBalance &&
                        Double.compare(saveAmount, other.saveAmount) == 0 &&
                        Double.compare(deliveryFee, other.deliveryFee) == 0;
            }
        }

        /**
         * Class when payment may have a partial payment
         */
        public static final class GoPayNewDesign extends GoPay2 {

            private final GfAppLocale locale;
            private final boolean disabled;
            private final boolean hasBalance;
            private final boolean partialPayment;
            private final double saveAmount;
            private final double totalAmountDue;

            public GoPayNewDesign(GfAppLocale locale, boolean disabled, boolean hasBalance, boolean partialPayment, double saveAmount, double totalAmountDue) {
                super(locale, disabled, hasBalance, saveAmount);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.disabled = disabled;
                this.hasBalance = hasBalance;
                this.partialPayment = partialPayment;
                this.saveAmount = saveAmount;
                this.totalAmountDue = totalAmountDue;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public boolean isDisabled() {
                return disabled;
            }

            @Override
            public boolean hasBalance() {
                return hasBalance;
            }

            @Override
            public double getSaveAmount() {
                return saveAmount;
            }

            @Override
            public String getLabel(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");

                // With a partial payment the label is the wallet name, " + " and the localized
                // cash string. Otherwise it is the wallet name alone.
                return partialPayment ? locale.getWalletName() + " + " + context.getString(R.string.gf_cash) : locale.getWalletName();
            }

            @Override
            public String getAmountText(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");
                return RegexUtil.formatPriceNewDesign(totalAmountDue, context, locale);
            }


            @Override
            public String toString() {
                return "NewDesign(locale=" + locale + ", isDisabled=" + disabled + ", hasBalance=" + hasBalance + ", isPartialPayment=" + partialPayment + ", saveAmount=" + saveAmount + ", totalAmountDue=" + totalAmountDue + ')';
            }


            @Override
            public int hashCode() {
                int result = locale.hashCode();
                result = result * 31 + (disabled ? 1 : 0);
                result = result * 31 + (hasBalance ? 1 : 0);
                result = result * 31 + (partialPayment ? 1 : 0);
                result = result * 31 + Double.hashCode(saveAmount);
                result = result * 31 + Double.hashCode(totalAmountDue);
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof GoPayNewDesign))
                    return false;
                GoPayNewDesign other = (GoPayNewDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        disabled == other.disabled &&
                        hasBalance == other.hasBalance &&
                        partialPayment == other.partialPayment &&
                        Double.compare(saveAmount, other.saveAmount) == 0 &&
                        Double.compare(totalAmountDue, other.totalAmountDue) == 0;
            }

        }

        private final GfAppLocale locale;
        private final boolean disabled;
        private final boolean hasBalance;
        private final double saveAmount;

        public GoPay2(GfAppLocale locale, boolean isDisabled, boolean hasBalance, double saveAmount) {
            super(locale, isDisabled, hasBalance, saveAmount);
            Intrinsics.checkNotNullParameter(locale, "locale");
            this.locale = locale;
            this.disabled = isDisabled;
            this.hasBalance = hasBalance;
            this.saveAmount = saveAmount;
        }

        @Override
        public GfAppLocale getLocale() {
            return locale;
        }

        @Override
        public boolean isDisabled() {
            return disabled;
        }

        @Override
        public boolean hasBalance() {
            return hasBalance;
        }

        @Override
        public double getSaveAmount() {
            return saveAmount;
        }

        @Override
        public final Drawable getIcon(Context context) {

            Intrinsics.checkNotNullParameter(context,"context");
            // The locale picks the icon resource for the current disabled state; isDisabled()
            // resolves to the leaf's flag.
            final int walletIcon = getLocale().getWalletIcon(this.isDisabled());
            Intrinsics.checkNotNullParameter(context,"$this$getDrawableCompat");

            Drawable  drawable;
            // A resource id of 0 is taken to mean no icon, so this method can return null and
            // callers must allow for a missing drawable.
            if(walletIcon == 0){
                drawable = null;

            } else {
                drawable = DrawableUtils.getDrawableCompat(context, walletIcon);
            }

            return drawable;
        }

    }

    /**
     *Cash Payment Object
     */
    public abstract static class Cash2 extends PaymentMethod2 {
        /**
         *Class when payment may have a partial payment
         */
        public static final class CashNewDesign extends Cash2 {

            /**
             * Holds only the locale and amount. The disabled, balance and saving values come from
             * the fixed arguments in Cash2's constructor.
             */
            private final GfAppLocale locale;
            private final double totalAmountDue;

            public CashNewDesign(GfAppLocale locale, double totalAmountDue) {
                super(locale);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.totalAmountDue = totalAmountDue;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public String getAmountText(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");

                // Uses the new-design formatter on totalAmountDue, matching the other new designs.
                return RegexUtil.formatPriceNewDesign(totalAmountDue, context, locale);
            }

            @Override
            public String toString() {
                return "NewDesign(locale=" + locale + ", totalAmountDue=" + totalAmountDue + ')';
            }


            @Override
            public int hashCode() {
                // Example: with totalAmountDue 0.0, Double.hashCode gives 0, so the result is
                // locale.hashCode() times 31.
                int result = locale.hashCode();
                result = result * 31 + Double.hashCode(totalAmountDue);
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof CashNewDesign))
                    return false;
                CashNewDesign other = (CashNewDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        Double.compare(totalAmountDue, other.totalAmountDue) == 0;
            }

        }

        /**
         * Class when payment is cash type and there is no partial payment object attached
         */
        public static final class CashOldDesign extends Cash2 {

            private final GfAppLocale locale;
            private final double deliveryFee;

            public CashOldDesign(GfAppLocale locale, double deliveryFee) {
                super(locale);
                Intrinsics.checkNotNullParameter(locale, "locale");
                this.locale = locale;
                this.deliveryFee = deliveryFee;
            }

            @Override
            public GfAppLocale getLocale() {
                return locale;
            }

            @Override
            public String getAmountText(Context context) {
                Intrinsics.checkNotNullParameter(context,"context");
                // Uses the old-design formatter on deliveryFee, matching the other old designs.
                return RegexUtil.formatPriceOldDesign(deliveryFee, context, locale);
            }

            @Override
            public String toString() {
                return "OldDesign(locale=" + locale + ", deliveryFee=" + deliveryFee + ')';
            }


            @Override
            public int hashCode() {
                int result = locale.hashCode();
                result = result * 31 + Double.hashCode(deliveryFee);
                return result;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof CashOldDesign))
                    return false;
                CashOldDesign other = (CashOldDesign) obj;
                return Intrinsics.areEqual(locale, other.locale) &&
                        Double.compare(deliveryFee, other.deliveryFee) == 0;
            }

        }

        /**
         * Branch-level locale copy, returned unless a leaf's override takes precedence.
         */
        private final GfAppLocale locale;

        public Cash2(GfAppLocale locale) {
            // Cash always reports enabled, with a balance and zero saving, because it passes
            // false, true and 0.0 up. Unlike the other branches it does not override those three
            // getters.
            super(locale, false, true, 0.0);
            Intrinsics.checkNotNullParameter(locale, "locale");
            this.locale = locale;
        }

        @Override
        public GfAppLocale getLocale() {
            return locale;
        }

        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkNotNullParameter(context,"context");

            Intrinsics.checkNotNullParameter(context,"$this$getDrawableCompat");

            // One fixed icon for every cash instance, whatever the locale; cash is never disabled,
            // so no gray variant is needed.
            return DrawableUtils.getDrawableCompat(context, R.drawable.ic_cash_slate_purple);
        }

        @Override
        public final String getLabel(Context context) {
            Intrinsics.checkNotNullParameter(context,"context");

            // Final, so both cash designs share this localized label and neither can add a
            // partial-payment suffix.
            String string = context.getString(R.string.gf_cash);

            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.gf_cash)");

            return string;
        }
    }
}
