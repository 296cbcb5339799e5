package app.core;

import rx.functions.Action1;

public final class ResetVoucherStateAction<T> implements Action1<Throwable> {
    private VoucherController controller;

    public final void call(Throwable th) {
        VoucherManager voucherStore = this.controller.store;
        // Mask 111 on error clears the fourth field and sets the fifth to null.
        voucherStore.state = VoucherManager.VoucherState.copyWith(voucherStore.state, null, null, false, false, null, null, false, 111);
    }

    public ResetVoucherStateAction(VoucherController controller2) {
        this.controller = controller2;
    }
}
