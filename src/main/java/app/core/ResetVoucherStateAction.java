/*
 * Rx error action. On any Throwable it rebuilds the controller's voucher store state with the
 * restaurant UUID cleared and every other field copied unchanged. The throwable is neither
 * inspected nor rethrown.
 */
package app.core;

import rx.functions.Action1;

public final class ResetVoucherStateAction<T> implements Action1<Throwable> {
    private VoucherController controller;

    public final void call(Throwable th) {
        VoucherManager voucherStore = this.controller.store;
        // Copy mask 111 keeps every field but the fifth (restaurantUuid), which is reset to null.
        VoucherManager.State state = voucherStore.getState();
        voucherStore.setState(new VoucherManager.State(state.getSelectedVoucher(), state.getDeals(), state.getAutoApplyTrayIsShown(), state.getStopAutoApply(), null, state.getSource(), state.getShouldShowFailedToRedeemVoucher()));
    }

    public ResetVoucherStateAction(VoucherController controller2) {
        this.controller = controller2;
    }
}
