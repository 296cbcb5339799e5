/*
 * Value object for one voucher tab: a title resource id and the tab's content text. Equality,
 * hashing and text form are built from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherTab2 {
    public final String content;
    public final int titleResId;

    /**
     * Only the content is null-checked; the int id takes any value, including 0.
     */
    public VoucherTab2(int titleResId, String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.titleResId = titleResId;
        this.content = content;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (!(that instanceof VoucherTab2)) {
                return false;
            }
            VoucherTab2 voucherTab2 = (VoucherTab2) that;
            // Equal only when both the id and the content match.
            if (!((this.titleResId == voucherTab2.titleResId) && Intrinsics.areEqual(this.content, voucherTab2.content))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with content c gives 5*31 + c.hashCode().
        int hashCode = this.titleResId * 31;
        String content = this.content;
        return hashCode + (content != null ? content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form is labeled VoucherTab and lists the id before the content.
        return "VoucherTab(titleResId=" + this.titleResId + ", content=" + this.content + ")";
    }
}
