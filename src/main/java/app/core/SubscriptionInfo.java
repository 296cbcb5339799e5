/*
 * Immutable value describing one subscription offer: an id and display texts, currency and locale,
 * two prices and two flags. equals compares every field, with doubles through Double.compare.
 * hashCode mixes the same fields in the same order, so the two stay consistent. The public
 * constructor fills defaults from a bit mask before handing off to the private one, which rejects
 * null strings and a null locale. A static helper builds the buy-button view properties.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.obvaria.food.config.GfAppLocale;

public final class SubscriptionInfo {
    public final String currency;
    public final String description;
    public final double effectiveSellingPrice;
    public final boolean isSelected;
    public final GfAppLocale locale;
    /**
     * Private with no getter, so outside this class it shows only through equals, hashCode and
     * toString.
     */
    private final boolean limitReached;
    public final double sellingPrice;
    public final String savingsDescription;
    public final String subscriptionId;
    public final String title;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionInfo)) {
            return false;
        }
        SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
        // Fields are compared in declaration order of the constructor; the first mismatch returns
        // false at once.
        if (!Intrinsics.areEqual(this.subscriptionId, subscriptionInfo.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, subscriptionInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, subscriptionInfo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.savingsDescription, subscriptionInfo.savingsDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, subscriptionInfo.currency)) {
            return false;
        }
        if (!(this.limitReached == subscriptionInfo.limitReached)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // doubleToLongBits in hashCode, so equal objects still hash alike.
        if (!(this.isSelected == subscriptionInfo.isSelected) || !Intrinsics.areEqual(this.locale, subscriptionInfo.locale) || Double.compare(this.effectiveSellingPrice, subscriptionInfo.effectiveSellingPrice) != 0 || Double.compare(this.sellingPrice, subscriptionInfo.sellingPrice) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String subscriptionId = this.subscriptionId;
        int i = 0;
        int hashCode = (subscriptionId != null ? subscriptionId.hashCode() : 0) * 31;
        String title = this.title;
        int hashCode2 = ((title != null ? title.hashCode() : 0) + hashCode) * 31;
        String description = this.description;
        int hashCode3 = ((description != null ? description.hashCode() : 0) + hashCode2) * 31;
        String savingsDescription = this.savingsDescription;
        int hashCode4 = ((savingsDescription != null ? savingsDescription.hashCode() : 0) + hashCode3) * 31;
        String currency = this.currency;
        int hashCode5 = (hashCode4 + (currency != null ? currency.hashCode() : 0)) * 31;
        boolean limitReached = this.limitReached;
        // This if leaves the value unchanged; the ternary below turns the flag into 1 or 0.
        if (limitReached) {
            limitReached = true;
        }
        int i2 = limitReached ? 1 : 0;
        int i4 = (hashCode5 + i2) * 31;
        boolean isSelected = this.isSelected;
        // Reuses i, still 0 here, as the isSelected term; only true raises it to 1.
        if (isSelected) {
            i = 1;
        }
        int i5 = (i4 + i) * 31;
        GfAppLocale gfAppLocale = this.locale;
        int hashCode6 = (i5 + (gfAppLocale != null ? gfAppLocale.hashCode() : 0)) * 31;
        // Each double is folded to an int by xoring the high and low halves of its bit pattern, as
        // Double.hashCode does.
        long doubleToLongBits = Double.doubleToLongBits(this.effectiveSellingPrice);
        long doubleToLongBits2 = Double.doubleToLongBits(this.sellingPrice);
        return ((hashCode6 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionInfo(subscriptionId=");
        sb.append(this.subscriptionId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", savingsDescription=");
        sb.append(this.savingsDescription);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", limitReached=");
        sb.append(this.limitReached);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", effectiveSellingPrice=");
        sb.append(this.effectiveSellingPrice);
        sb.append(", sellingPrice=");
        sb.append(this.sellingPrice);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The label does not depend on context; context is only null-checked. The other arguments are
     * passed to ViewProperties as given.
     */
    public static ViewProperties createBuyButton(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String string = "Beli paket";
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026tions_cta_payment_widget)");
        return new ViewProperties(string, false, null, 6);
    }

    /**
     * Throws on a null in any of the five strings or the locale. The flags and prices are not
     * checked, so negative or NaN prices pass through.
     */
    private SubscriptionInfo(String subscriptionId, String title, String description, String savingsDescription, String currency, boolean limitReached, boolean isSelected, GfAppLocale gfAppLocale, double effectiveSellingPrice, double sellingPrice) {
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(savingsDescription, "savingsDescription");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        Intrinsics.checkParameterIsNotNull(gfAppLocale, "locale");
        this.subscriptionId = subscriptionId;
        this.title = title;
        this.description = description;
        this.savingsDescription = savingsDescription;
        this.currency = currency;
        this.limitReached = limitReached;
        this.isSelected = isSelected;
        this.locale = gfAppLocale;
        this.effectiveSellingPrice = effectiveSellingPrice;
        this.sellingPrice = sellingPrice;
    }

    /**
     * Bits 1, 2, 4, 128 and 256 have no effect: subscriptionId, title, description, locale and
     * effectiveSellingPrice are always taken as given, so their null checks still apply.
     */
    public SubscriptionInfo(String subscriptionId, String title, String description, String savingsDescription, String currency, boolean limitReached, boolean isSelected, GfAppLocale gfAppLocale, double effectiveSellingPrice, double sellingPrice, int mask) {
        // Bit flags in mask mark which arguments fall back to defaults: 8 sets savingsDescription to
        // "", 16 sets currency to "", 32 sets limitReached to false, 64 sets isSelected to false,
        // and 512 sets sellingPrice to 0.0. For example, mask = 24 blanks both the savings text and
        // the currency.
        this(subscriptionId, title, description, (mask & 8) != 0 ? "" : savingsDescription, (mask & 16) != 0 ? "" : currency, (mask & 32) != 0 ? false : limitReached, (mask & 64) != 0 ? false : isSelected, gfAppLocale, effectiveSellingPrice, (mask & 512) != 0 ? 0.0d : sellingPrice);
    }
}
