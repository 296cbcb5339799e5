/*
 * Models the two kinds of entry a consent sheet can show, each built from a monthly fee and a
 * credit limit held as numeric strings. A caller asks an item for a text colour, for display text
 * (the formatted credit limit) and for a Spannable (the formatted monthly fee), all formatted
 * through RegexUtil.formatAmount and prefixWithRp with the given Context. PricingConsentItem
 * renders the fee plainly in a blue colour resource. DiscountingConsentItem reports strikethrough
 * and covers the whole fee with a strikethrough span. The public bold and highlighted flags start
 * false and are mutable.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import afu.plume.RegexUtil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;

public abstract class ConsentSheetItem
{
    /**
     * Stays false here; DiscountingConsentItem changes the answer by overriding isStrikethrough
     * rather than by setting this field.
     */
    private boolean strikethroughEnabled;
    public boolean highlighted;
    public boolean bold;
    
    private ConsentSheetItem() {
        this.bold = false;
        this.highlighted = false;
        this.strikethroughEnabled = false;
    }

    /**
     * The byte value is ignored; it routes to the private constructor, so every subclass starts
     * with all three flags false.
     */
    public ConsentSheetItem(final byte b) {
        this();
    }
    
    public boolean isStrikethrough() {
        return this.strikethroughEnabled;
    }
    
    public abstract int getColor(final Context context);
    
    public abstract String getDisplayText(final Context context);
    
    /**
     * Implementations return the formatted monthly fee, while getDisplayText returns the formatted
     * credit limit.
     */
    public abstract Spannable createSpannable(final Context context);
    
    public static final class PricingConsentItem extends ConsentSheetItem
    {
        private final String monthlyFee;
        private final String creditLimit;
        
        public PricingConsentItem(final String monthlyFee, final String creditLimit) {
            super((byte) 0);
            // Both amounts must be non-null but are kept as strings, so a non-numeric value fails
            // only later, with NumberFormatException from Double.parseDouble, when text is built.
            Intrinsics.checkParameterIsNotNull(monthlyFee, "monthlyFee");
            Intrinsics.checkParameterIsNotNull(creditLimit, "creditLimit");
            this.monthlyFee = monthlyFee;
            this.creditLimit = creditLimit;
        }
        
        @Override
        public final String getDisplayText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Parses and formats the credit limit again on every call; nothing is cached.
            return RegexUtil.prefixWithRp(RegexUtil.formatAmount(Double.parseDouble(this.creditLimit)), context);
        }
        
        @Override
        public final int getColor(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return ContextCompat.getColor(context, com.obvaria.app.kilatrewrite.R.color.pl_consent_sheet_blue);
        }
        
        @Override
        public final Spannable createSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The fee text is wrapped as a plain SpannableString with no spans, unlike the
            // strikethrough version in DiscountingConsentItem.
            final SpannableString value = SpannableString.valueOf((CharSequence)RegexUtil.prefixWithRp(RegexUtil.formatAmount(Double.parseDouble(this.monthlyFee)), context));
            Intrinsics.checkExpressionValueIsNotNull(value, "SpannableString.valueOf(this)");
            return (Spannable)value;
        }
        
        @Override
        public final boolean equals(final Object currentScene) {
            // Identity returns true at once; otherwise both fee and limit must match and the
            // object must be the same subclass.
            if (this != currentScene) {
                if (!(currentScene instanceof PricingConsentItem)) {
                    return false;
                }
                final PricingConsentItem that = (PricingConsentItem)currentScene;
                if (!Intrinsics.areEqual(this.monthlyFee, that.monthlyFee) || !Intrinsics.areEqual(this.creditLimit, that.creditLimit)) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public final int hashCode() {
            final String monthlyFee = this.monthlyFee;
            int hashCode = 0;
            int hashCode2;
            if (monthlyFee != null) {
                hashCode2 = monthlyFee.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            // Combines as 31 * hash(monthlyFee) + hash(creditLimit); for example, fee "a" (hash
            // 97) and limit "b" (hash 98) give 97 * 31 + 98 = 3105.
            final int n = hashCode2 * 31;
            final String creditLimit = this.creditLimit;
            if (creditLimit != null) {
                hashCode = creditLimit.hashCode();
            }
            return n + hashCode;
        }
        
        @Override
        public final String toString() {
            // The label written here differs from the class name, so logs show this prefix.
            final StringBuilder sb = new StringBuilder("ConsentSheetWithPricingExperiment(monthlyFee=");
            sb.append(this.monthlyFee);
            sb.append(", creditLimit=");
            sb.append(this.creditLimit);
            sb.append(")");
            return sb.toString();
        }
    }
    
    public static final class DiscountingConsentItem extends ConsentSheetItem
    {
        private final String monthlyFee;
        private final String creditLimit;
        private final boolean strikethrough;
        
        public DiscountingConsentItem(final String monthlyFee, final String creditLimit) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(monthlyFee, "monthlyFee");
            Intrinsics.checkParameterIsNotNull(creditLimit, "creditLimit");
            this.monthlyFee = monthlyFee;
            this.creditLimit = creditLimit;
            // Always true, so isStrikethrough on this subclass always returns true; because it
            // never differs between instances, leaving it out of equals and hashCode does not
            // change their results.
            this.strikethrough = true;
        }
        
        @Override
        public final String getDisplayText(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return RegexUtil.prefixWithRp(RegexUtil.formatAmount(Double.parseDouble(this.creditLimit)), context);
        }
        
        @Override
        public final boolean isStrikethrough() {
            return this.strikethrough;
        }
        
        @Override
        public final int getColor(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Uses the title colour resource rather than the blue one used by PricingConsentItem.
            return ContextCompat.getColor(context, com.obvaria.app.kilatrewrite.R.color.pl_consent_sheet_title);
        }
        
        @Override
        public final Spannable createSpannable(final Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            final String text = RegexUtil.prefixWithRp(RegexUtil.formatAmount(Double.parseDouble(this.monthlyFee)), context);
            Intrinsics.checkParameterIsNotNull(text, "text");
            final SpannableString spannableString = new SpannableString((CharSequence)text);
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the strikethrough spans the whole
            // text from 0 to its length and also covers text inserted at either end.
            spannableString.setSpan((Object)new StrikethroughSpan(), 0, text.length(), 18);
            return (Spannable)spannableString;
        }
        
        @Override
        public final boolean equals(final Object currentScene) {
            if (this != currentScene) {
                if (!(currentScene instanceof DiscountingConsentItem)) {
                    return false;
                }
                final DiscountingConsentItem that = (DiscountingConsentItem)currentScene;
                if (!Intrinsics.areEqual(this.monthlyFee, that.monthlyFee) || !Intrinsics.areEqual(this.creditLimit, that.creditLimit)) {
                    return false;
                }
            }
            return true;
        }
        
        @Override
        public final int hashCode() {
            final String monthlyFee = this.monthlyFee;
            int hashCode = 0;
            int hashCode2;
            if (monthlyFee != null) {
                hashCode2 = monthlyFee.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final int n = hashCode2 * 31;
            final String creditLimit = this.creditLimit;
            if (creditLimit != null) {
                hashCode = creditLimit.hashCode();
            }
            return n + hashCode;
        }
        
        @Override
        public final String toString() {
            // Same format as PricingConsentItem.toString but with its own label, so the two kinds
            // can be told apart in logs.
            final StringBuilder sb = new StringBuilder("ConsentSheetWithOutPricingDiscountingExperiment(monthlyFee=");
            sb.append(this.monthlyFee);
            sb.append(", creditLimit=");
            sb.append(this.creditLimit);
            sb.append(")");
            return sb.toString();
        }
    }
}
