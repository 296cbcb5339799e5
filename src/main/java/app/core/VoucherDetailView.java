package app.core;

import com.obvaria.rewards.batch.VoucherBatchResponse;

/**
 * View operations driven by the voucher screen's loading, result and error states.
 */
public interface VoucherDetailView {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void showNetworkError();

    void showContent();

    void onVoucherLoaded();

    void showVoucherPrompt(String code, String title, String message);

    void showVoucherDialog(String title, String message);

    void showVoucherMessage(String code, String title);

    void showVoucherError(String applicationId, String code);

    void refreshVouchers();

    void clearVouchers();

    void showVouchers(VoucherBatchResponse response);

    void showConfirmation();

    void navigateBack();
}
