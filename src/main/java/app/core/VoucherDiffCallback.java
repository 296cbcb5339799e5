/*
 * DiffUtil callback over two voucher lists. Rows count as the same item when their code values are
 * equal, and as unchanged only when the whole Voucher2 objects are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VoucherDiffCallback extends android.support.v7.util.DiffUtil.Callback {
    private final List<Voucher2> newVouchers;
    private final List<Voucher2> oldVouchers;

    public VoucherDiffCallback(List<Voucher2> oldVouchers, List<Voucher2> newVouchers) {
        Intrinsics.checkParameterIsNotNull(oldVouchers, "oldVouchers");
        Intrinsics.checkParameterIsNotNull(newVouchers, "newVouchers");
        this.oldVouchers = oldVouchers;
        this.newVouchers = newVouchers;
    }

    @Override
    public final int getOldListSize() {
        return this.oldVouchers.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newVouchers.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Codes are compared with null-safe equality, so two vouchers with null codes match as the
        // same item.
        return Intrinsics.areEqual(this.oldVouchers.get(oldItemPosition).code, this.newVouchers.get(newItemPosition).code);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only calls this for pairs already matched by code; full object equality decides
        // whether that row must be rebound.
        return Intrinsics.areEqual(this.oldVouchers.get(oldItemPosition), this.newVouchers.get(newItemPosition));
    }
}
