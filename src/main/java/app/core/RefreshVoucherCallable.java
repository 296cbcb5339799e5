/*
 * Callable that, each time it runs, has the controller's voucher store rebuild voucher info with
 * the tray flag passed as true.
 */
package app.core;

import java.util.concurrent.Callable;

public final class RefreshVoucherCallable implements Callable<VoucherInfo> {
    private VoucherController controller;

    public final VoucherInfo call() {
        return controller.store.refreshVoucherInfo(true);
    }

    public RefreshVoucherCallable(VoucherController controller2) {
        this.controller = controller2;
    }
}
