/*
 * Value object for one voucher: code, discount info, title, expiry text, tabs, an applied flag,
 * type and deep link. Every reference field must be non-null. markApplied builds a new object with
 * isApplied set to true and the same field references as the source. equals, hashCode and toString
 * cover all eight fields, so two vouchers that differ only in the applied flag are not equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Voucher2 {
    public final String code;
    public final DiscountInfoViewModel discountInfo;
    public final String title;
    public final String expiryDate;
    public final List<VoucherTab2> tabs;
    public final boolean isApplied;
    public final String type;
    public final String deepLink;

    /**
     * All null checks run before any assignment, so a rejected call throws before any field is
     * set.
     */
    public Voucher2(String code, DiscountInfoViewModel discountInfo, String title, String expiryDate, List<VoucherTab2> tabs, boolean isApplied, String type, String deepLink) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(discountInfo, "discountInfo");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(deepLink, "deepLink");
        this.code = code;
        this.discountInfo = discountInfo;
        this.title = title;
        this.expiryDate = expiryDate;
        this.tabs = tabs;
        this.isApplied = isApplied;
        this.type = type;
        this.deepLink = deepLink;
    }

    /**
     * Fixes isApplied to true and passes every other argument through unchanged.
     */
    private static Voucher2 createApplied(String code, DiscountInfoViewModel discountInfo, String title, String expiryDate, List<VoucherTab2> tabs, String type, String deepLink) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(discountInfo, "discountInfo");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(expiryDate, "expiryDate");
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(deepLink, "deepLink");
        return new Voucher2(code, discountInfo, title, expiryDate, tabs, true, type, deepLink);
    }

    /**
     * Always returns a new object, even if the voucher is already applied; the source is left
     * unchanged. The tabs list is passed by reference, so both objects share the same list.
     */
    public static Voucher2 markApplied(Voucher2 voucher) {
        return createApplied(voucher.code, voucher.discountInfo, voucher.title, voucher.expiryDate, voucher.tabs, voucher.type, voucher.deepLink);
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (!(that instanceof Voucher2)) {
                return false;
            }
            Voucher2 voucher2 = (Voucher2) that;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.code, voucher2.code) || !Intrinsics.areEqual(this.discountInfo, voucher2.discountInfo) || !Intrinsics.areEqual(this.title, voucher2.title) || !Intrinsics.areEqual(this.expiryDate, voucher2.expiryDate) || !Intrinsics.areEqual(this.tabs, voucher2.tabs) || !(this.isApplied == voucher2.isApplied) || !Intrinsics.areEqual(this.type, voucher2.type) || !Intrinsics.areEqual(this.deepLink, voucher2.deepLink)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.code;
        // Chains with a multiplier of 31: for field hashes h1 to h8 the result is ((h1*31 + h2)*31
        // + ...)*31 + h8, and int overflow wraps silently.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        DiscountInfoViewModel discountInfoViewModel = this.discountInfo;
        hashCode += (discountInfoViewModel != null ? discountInfoViewModel.hashCode() : 0);
        hashCode *= 31;
        str = this.title;
        hashCode += str != null ? str.hashCode() : 0;
        hashCode *= 31;
        str = this.expiryDate;
        hashCode += str != null ? str.hashCode() : 0;
        hashCode *= 31;
        List list = this.tabs;
        hashCode += list != null ? list.hashCode() : 0;
        hashCode *= 31;
        // The applied flag adds 1 when true and 0 when false.
        int i = this.isApplied ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        hashCode = (hashCode + i) * 31;
        str = this.type;
        hashCode += str != null ? str.hashCode() : 0;
        hashCode *= 31;
        str = this.deepLink;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under the label Voucher.
        return "Voucher(code=" + this.code + ", discountInfo=" + this.discountInfo + ", title=" + this.title + ", expiryDate=" + this.expiryDate + ", tabs=" + this.tabs + ", isApplied=" + this.isApplied + ", type=" + this.type + ", deepLink=" + this.deepLink + ")";
    }
}
