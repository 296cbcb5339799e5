/*
 * Immutable discount description made of a title, a minimum-spend text and a maximum-discount
 * text, all non-null strings. Equality and hashing cover the three fields in that order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountInfoViewModel {
    public final String maxDiscount;
    public final String minSpend;
    public final String title;

    /**
     * The amounts are kept as strings exactly as passed; nothing here parses or formats them.
     */
    public DiscountInfoViewModel(String title, String minSpend, String maxDiscount) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(minSpend, "minSpend");
        Intrinsics.checkNotNullParameter(maxDiscount, "maxDiscount");
        this.title = title;
        this.minSpend = minSpend;
        this.maxDiscount = maxDiscount;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DiscountInfoViewModel) && Intrinsics.areEqual(title, ((DiscountInfoViewModel) obj).title) && Intrinsics.areEqual(minSpend, ((DiscountInfoViewModel) obj).minSpend) && Intrinsics.areEqual(maxDiscount, ((DiscountInfoViewModel) obj).maxDiscount);
        }
        return true;
    }

    public final int hashCode() {
        String str = title;
        int i = 0;
        // The hash is (31*title + minSpend)*31 + maxDiscount, so string hashes of 1, 1 and 1 give
        // (31+1)*31+1 = 993.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = minSpend;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = maxDiscount;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "DiscountInfoViewModel(title=" + title + ", minSpend=" + minSpend + ", maxDiscount=" + maxDiscount + ')';
    }
}
