package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.obvaria.food.config.GfAppLocale;

/**
 * Value class describing a subscription offer. Equality compares every field, with the prices
 * compared through Double.compare, so 0.0 and -0.0 are not equal and NaN equals NaN.
 */
public final class SubscriptionInfo {
    public final String currency;
    public final String description;
    public final double effectiveSellingPrice;
    public final boolean isSelected;
    public final GfAppLocale locale;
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
        if (!(this.isSelected == subscriptionInfo.isSelected) || !Intrinsics.areEqual(this.locale, subscriptionInfo.locale) || Double.compare(this.effectiveSellingPrice, subscriptionInfo.effectiveSellingPrice) != 0 || Double.compare(this.sellingPrice, subscriptionInfo.sellingPrice) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.subscriptionId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = this.description;
        int hashCode3 = ((str3 != null ? str3.hashCode() : 0) + hashCode2) * 31;
        String str4 = this.savingsDescription;
        int hashCode4 = ((str4 != null ? str4.hashCode() : 0) + hashCode3) * 31;
        String str5 = this.currency;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        boolean z = this.limitReached;
        if (z) {
            z = true;
        }
        int i2 = z ? 1 : 0;
        int i4 = (hashCode5 + i2) * 31;
        boolean z2 = this.isSelected;
        if (z2) {
            i = 1;
        }
        int i5 = (i4 + i) * 31;
        GfAppLocale gfAppLocale = this.locale;
        int hashCode6 = (i5 + (gfAppLocale != null ? gfAppLocale.hashCode() : 0)) * 31;
        // Each price is folded to an int by XORing the high and low 32 bits of its bit pattern,
        // the same way Double.hashCode works, which keeps the hash consistent with Double.compare
        // in equals.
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

    public static ViewProperties createBuyButton(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The label is a fixed literal rather than a resource lookup, so the context is only
        // null-checked and the text does not follow the device locale.
        String string = "Beli paket";
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026tions_cta_payment_widget)");
        // The trailing 6 is passed straight to the ViewProperties constructor along with false and
        // null.
        return new ViewProperties(string, false, null, 6);
    }

    private SubscriptionInfo(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, GfAppLocale gfAppLocale, double d, double d2) {
        Intrinsics.checkParameterIsNotNull(str, "subscriptionId");
        Intrinsics.checkParameterIsNotNull(str2, "title");
        Intrinsics.checkParameterIsNotNull(str3, "description");
        Intrinsics.checkParameterIsNotNull(str4, "savingsDescription");
        Intrinsics.checkParameterIsNotNull(str5, "currency");
        Intrinsics.checkParameterIsNotNull(gfAppLocale, "locale");
        this.subscriptionId = str;
        this.title = str2;
        this.description = str3;
        this.savingsDescription = str4;
        this.currency = str5;
        this.limitReached = z;
        this.isSelected = z2;
        this.locale = gfAppLocale;
        this.effectiveSellingPrice = d;
        this.sellingPrice = d2;
    }

    public SubscriptionInfo(String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, GfAppLocale gfAppLocale, double d, double d2, int i) {
        // Bit flags in i mark which arguments fall back to defaults: 8 sets savingsDescription to
        // "", 16 sets currency to "", 32 sets limitReached to false, 64 sets isSelected to false,
        // and 512 sets sellingPrice to 0.0. For example, i = 24 blanks both the savings text and
        // the currency.
        this(str, str2, str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? false : z, (i & 64) != 0 ? false : z2, gfAppLocale, d, (i & 512) != 0 ? 0.0d : d2);
    }
}
