/*
 * Declares the withdrawal flow hooks on top of PaymentCallback and ResultCallback3. It has the
 * same show, start, complete, cancel, retry, dismiss and hide steps as the payment flow, plus
 * withdrawal results, error display and form resets.
 */
package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.withdraw.model.ServiceChargeDataResponse;
import com.obvaria.gopay.withdraw.model.WithdrawalResponse;

public interface GoPayWithdrawCallbacks
        extends
        PaymentCallback,
        ResultCallback3 {

    void onShow();

    void onShowMessage(String message);

    void onStart();

    /**
     * Result hooks take the network response models directly, while failures arrive separately as
     * a GoPayError through onShowError.
     */
    void onServiceChargeLoaded(
            ServiceChargeDataResponse serviceChargeResponse
    );

    void onWithdrawSuccess(
            WithdrawalResponse withdrawResponse
    );

    void onShowDetails(String details, String time
    );

    void onShowError(GoPayError error
    );

    void onComplete();

    void onCompleteWithMessage(String message
    );

    void onCancel();

    void onRetry();

    void onDismiss();

    void onHide();

    void onDone();

    void showTitledMessage(String messageTitle, String message);

    void hideWithdrawError();

    void clearWithdrawAmount();
}
