/*
 * Rx mapping step that folds a deal response into the controller's voucher store and returns
 * refreshed voucher info. It records the restaurant UUID, stores the deals, and rebuilds the
 * selected voucher from a deal with the same code. It then applies an explicit voucher code if one
 * was given and decides whether the auto-apply tray should show.
 */
package app.core;

import com.obvaria.food.network.response.Deal;
import com.obvaria.food.network.response.DealResponse;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import rx.functions.Func1;

public final class DealResponseMapper<T, R> implements Func1<T, R> {
    private VoucherController controller;
    private String restaurantUuid;
    private String voucherCode;

    /**
     * The input must be a DealResponse; anything else fails with ClassCastException.
     */
    public final Object call(Object response) {
        DealResponse dealResponse = (DealResponse) response;
        VoucherManager voucherStore = this.controller.store;
        // Mask 111 here writes only restaurantUuid, the fifth argument.
        voucherStore.state = VoucherManager.VoucherState.copyWith(voucherStore.state, null, null, false, false, this.restaurantUuid, null, false, 111);
        VoucherManager dealStore = this.controller.store;
        List<Deal> deals = dealResponse.deals;
        Intrinsics.checkParameterIsNotNull(deals, "deals");
        dealStore.state = VoucherManager.VoucherState.copyWith(dealStore.state, null, deals, false, false, null, null, false, 125);
        Voucher2 selected = dealStore.state.selectedVoucher;
        // The deals are stored before this lookup. If no deal matches the selected code, the
        // selection is left as it was.
        if (selected != null) {
            Deal deal = dealStore.findDealByCode(selected.code);
            if (deal != null) {
                Voucher2 refreshed = Voucher2.from(dealStore.mapDeal(deal));
                dealStore.state = VoucherManager.VoucherState.copyWith(dealStore.state, refreshed, null, false, false, null, null, false, 126);
            }
        }
        String code = this.voucherCode;
        // A null, empty or whitespace-only code skips applying.
        if (code != null && !StringsKt.isBlank(code)) {
            this.controller.store.applyVoucher(code);
        }
        VoucherController voucherController = this.controller;
        // Without an explicit code, the flag depends on a non-blank selected voucher outside the home source.
        boolean showAutoApplyTray;
        if (voucherCode == null || StringsKt.isBlank(voucherCode)) {
            Voucher2 voucher2 = voucherController.store.state.selectedVoucher;
            showAutoApplyTray = voucher2 != null && !StringsKt.isBlank(voucher2.code) && !voucherController.store.state.source.isFromHome();
        } else {
            showAutoApplyTray = true;
        }
        // Example: voucherCode "ABC" forces true. With voucherCode null, a selected voucher coded
        // "X" from a non-home source gives true, and no selection gives false.
        return voucherController.store.refreshVoucherInfo(showAutoApplyTray);
    }

    public DealResponseMapper(VoucherController controller2, String restaurantUuid, String voucherCode) {
        this.controller = controller2;
        this.restaurantUuid = restaurantUuid;
        this.voucherCode = voucherCode;
    }
}
