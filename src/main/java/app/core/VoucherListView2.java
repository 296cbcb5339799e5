/*
 * Callbacks that VoucherListPresenter and RefreshSubscriber use to update the voucher list screen,
 * show dialogs and errors, look up strings and check redeemability.
 */
package app.core;

import com.obvaria.rewards.batch.VoucherBatchResponse;
import com.obvaria.rewards.core.RewardsErrorContract;

import java.util.List;

public interface VoucherListView2 {
    void clearList();

    void showPageLoading();

    /**
     * Receives the code found by updateRedeemableFlags, which is 0 when no service type name
     * matched; the result becomes the batch's flag.
     */
    boolean canRedeem(int serviceTypeCode);

    void bindVoucherBatch(VoucherBatchResponse voucherBatchResponse, int position);

    void showVoucher(VoucherBatchResponse voucherBatchResponse, int position);

    void updateVoucher(VoucherBatchResponse voucherBatchResponse, int position);

    void addVouchers(List<VoucherBatchResponse> vouchers);

    void hideLoading();

    /**
     * Takes a string resource id, as used for the presenter's dialog titles and descriptions.
     */
    String getString(int stringId);

    void showRefreshing();

    void showEndOfList();

    void showMessage(String message);

    void showLoadError();

    void showErrorDialog(String message, String description);

    void dismissLoading();

    void openVoucherDetail(String serviceType, String voucherId, String fromSource);

    void showVoucherCount(int vouchersCount);

    void showError(RewardsErrorContract error);

    void showNoNetworkError();

    /**
     * RefreshSubscriber parses an HttpException's body for showError only when this returns true.
     */
    boolean isRetryable();

    boolean isListEmpty();

    void showDialog(String title, String description);

    void resetList();

    void showLoading();
}
