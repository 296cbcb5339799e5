/*
 * Holds the current VoucherState, starting with the shared EmptyVoucher instance when no state is
 * given. Equality and hashing delegate to the state, so two default summaries are equal because
 * they hold the same instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherSummary {
    public final VoucherState state;

    public VoucherSummary() {
        // Chains through the byte constructor, whose argument is ignored, to end at
        // EmptyVoucher.instance.
        this((byte) 0);
    }

    public VoucherSummary(byte b) {
        this(VoucherState.EmptyVoucher.instance);
    }

    /**
     * A null state is rejected, so the state field is never null.
     */
    public VoucherSummary(VoucherState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            // Equal when the states are equal. AppliedVoucher subtypes compare by exact type and
            // value, and UseVoucher compares by count.
            return (that instanceof VoucherSummary) && Intrinsics.areEqual(this.state, ((VoucherSummary) that).state);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        VoucherState voucherState = this.state;
        return voucherState != null ? voucherState.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "VoucherSummary(state=" + this.state + ")";
    }
}
