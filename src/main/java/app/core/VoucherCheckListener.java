/*
 * Rx action that sets autoApplyTrayIsShown to true in the controller's store when the voucher info
 * is auto-applied and flagged to show the tray. It never resets the flag, and every other outcome
 * leaves the state untouched.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class VoucherCheckListener<T> implements Action1<VoucherInfo> {
    private VoucherController controller;

    public final void call(VoucherInfo voucherInfo) {
        // A null info fails here, before any state change.
        Intrinsics.checkExpressionValueIsNotNull(voucherInfo, "it");
        if ((voucherInfo.summary.state instanceof VoucherState.AppliedVoucher.AutoAppliedVoucher) && voucherInfo.showAutoApplyTray) {
            VoucherManager voucherStore = this.controller.store;
            VoucherManager.State state = voucherStore.getState();
            voucherStore.setState(new VoucherManager.State(state.getSelectedVoucher(), state.getDeals(), true, state.getStopAutoApply(), state.getRestaurantUuid(), state.getSource(), state.getShouldShowFailedToRedeemVoucher()));
        }
    }

    public VoucherCheckListener(VoucherController controller2) {
        this.controller = controller2;
    }
}
