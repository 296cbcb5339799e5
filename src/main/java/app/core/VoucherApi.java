/*
 * Checks a voucher request. It either reports failure to the callback at once or hands the code,
 * booking id and amount to a VoucherApplyTask with the stored network service.
 */
package app.core;

import com.talrirel.voucher.network.VoucherSdkNetworkService;

public class VoucherApi {
    private final VoucherSdkNetworkService networkService;

    public VoucherApi(final VoucherSdkNetworkService networkService) {
        this.networkService = networkService;
    }

    public final void applyVoucher(final String voucherCode, final String bookingId, final int amount, final VoucherDataCallback callback) {
        // A null code or an amount of zero or less fails synchronously with an
        // IllegalStateException; bookingId is passed on unchecked.
        if (voucherCode == null || amount <= 0) {
            callback.onFailure(new IllegalStateException("Voucher not found."));
        } else {
            new VoucherApplyTask(voucherCode, bookingId, amount, this.networkService).fetchVouchers(callback);
        }
    }
}
