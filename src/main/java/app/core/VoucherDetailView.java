package app.core;

import com.obvaria.rewards.batch.VoucherBatchResponse;

/**
 * View operations driven by the voucher screen's loading, result and error states.
 */
public interface VoucherDetailView {
    void showLoading();

    void showPriceShimmer();

    void hideLoading();

    void showNetworkError();

    void showVoucherPrompt(String code, String title, String message);

    void showVoucherDialog(String title, String message);

    void showVoucherMessage(String code, String title);

    void showVoucherError(String applicationId, String code);

    void refreshVouchers();

    void showConfirmation();

    void showOfflineError();

    void unableToLoadDetails();

    void updateView(VoucherBatchResponse response);

    void noNetworkAllocateVoucher();

    void noNetworkRedeemVoucher();

    void noNetworkVoucherDetails();

    void showVoucherSheetCar();

    void showVoucherCodeNotAvailable();
}
