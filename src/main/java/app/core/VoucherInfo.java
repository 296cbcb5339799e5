/*
 * Value holder for voucher data: the auto-apply tray flag, a summary and the voucher list. Its
 * equals, hashCode and toString are value-based over all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VoucherInfo {
    public final boolean showAutoApplyTray;
    public final VoucherSummary summary;
    public final List<Voucher2> vouchers;

    public VoucherInfo(boolean showAutoApplyTray, VoucherSummary voucherSummary, List<Voucher2> list) {
        Intrinsics.checkParameterIsNotNull(voucherSummary, "summary");
        Intrinsics.checkParameterIsNotNull(list, "vouchers");
        this.showAutoApplyTray = showAutoApplyTray;
        this.summary = voucherSummary;
        this.vouchers = list;
    }

    /**
     * The byte argument is ignored. This builds the empty default: the flag off, a VoucherSummary
     * from its byte constructor and a new empty ArrayList.
     */
    public VoucherInfo(byte marker) {
        this(false, new VoucherSummary((byte) 0), new ArrayList());
    }

    public VoucherInfo() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VoucherInfo)) {
                return false;
            }
            VoucherInfo voucherInfo = (VoucherInfo) obj;
            // Summary and list are compared with their own equals, so two instances match only if
            // their vouchers compare equal.
            if (!(this.showAutoApplyTray == voucherInfo.showAutoApplyTray) || !Intrinsics.areEqual(this.summary, voucherInfo.summary) || !Intrinsics.areEqual(this.vouchers, voucherInfo.vouchers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean showAutoApplyTray = this.showAutoApplyTray;
        // Example: a true flag, a summary hash of 5 and a vouchers hash of 7 give (1*31+5)*31+7 =
        // 1123.
        return ((((showAutoApplyTray ? 1 : 0) * 31) + (this.summary != null ? this.summary.hashCode() : 0)) * 31) + (this.vouchers != null ? this.vouchers.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VoucherInfo(showAutoApplyTray=" + this.showAutoApplyTray + ", summary=" + this.summary + ", vouchers=" + this.vouchers + ")";
    }
}
