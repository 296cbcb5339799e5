/*
 * Declares the screen-side callbacks for a top-up flow: progress and loading indicators, error
 * displays (most of which take a GoPayError), phone-number choice and OTP entry, card and
 * payment-method steps, limit and failure dialogs, and success screens. Implementers must also
 * cover PaymentCallback and ResultCallback3, which this interface extends. Only the contract is
 * defined here, and it imposes no order on the calls.
 */
package app.core;

import android.view.View;

import com.obvaria.gopay.bca.network.BcaPhoneNumber;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.topup.success.GoPayTopUpSuccessModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface GoPayTopUpView extends PaymentCallback , ResultCallback3 {
    void showProgress();
    void showError(GoPayError goPayError);
    void hideProgress();
    void showSuccessScreen();
    void showBcaError(GoPayError goPayError);

    void showEmptyState();

    void showRetry();

    void showNetworkError(GoPayError error);

    void hideRetry();

    void clearInput();

    void enableSubmit();

    void disableSubmit();

    void navigateBack();

    void showPhoneNumber(BcaPhoneNumber phoneNumber);

    void showServerError(GoPayError error);

    void showTopUpSuccess(GoPayTopUpSuccessModel successData);

    void showMessage(String errorMessage);

    void hideKeyboard();

    void showConfirmDialog();

    void dismissDialog();

    void showDialogError(GoPayError goPayError);

    void showPhoneError(GoPayError goPayError, BcaPhoneNumber current);

    void resetForm();

    /**
     * Unlike the void callbacks around it, this returns a value: the amount as a long, supplied by
     * the implementer.
     */
    long getAmount();

    void refresh();

    void showFailure(GoPayError goPayError);

    void showFailureWithAmount(GoPayError goPayError, long amount);

    /**
     * Takes a Kotlin Function0 returning Unit, that is, a no-argument action.
     */
    void showResult(Function0<Unit> function0);

    void showTitle(String stringRes);

    void showTitleAndMessage(String stringRes, String messageStringRes);

    void setAmount(long amount);

    /**
     * Both bounds arrive as longs, min first; nothing here checks that min is not above max.
     */
    void setAmountRange(long min, long max);

    void showTimeoutError(GoPayError goPayError);

    void showContent();

    void showKeyboard(View view);

    void handleGenericError();

    void showLoading();

    void showPhoneNumbers(ArrayList<BcaPhoneNumber> list);

    void showPhoneAndCode(BcaPhoneNumber phoneNumber, String verificationCode);

    void showLoadError(GoPayError goPayError);

    void showWarning(String message);

    void showLabelValue(String label, String value);

    void showAccountLinked();

    void hideKeyboard2();

    void showSuccessDialog();

    void hideDialog();

    void showUnknownError(GoPayError goPayError);

    void showValidationError(GoPayError goPayError);

    void finishScreen();

    /** The selected card cannot be used for top-up (status 461). */
    void showCardUnavailable();

    /** The bank timed out (status 465); title and message come from the error. */
    void showTimeoutMessage(String title, String message);

    /** The OTP entered was rejected. */
    void onOtpError();

    // The top-up screen's own steps, called back through the presenter's view.
    void showOnboarding();
    void hideOnboarding();
    void refreshTopUpFragment();
    void showInstantTopUpOnly();
    void showInstantTopUp();
    void showOtherMethods();
    void showOtherMethodsOnly();
    void startAddPaymentMethod(String source);
    void showPaymentMethods();
    void showCardDetails();
    void showCardFetchError();
    /**
     * Pairs the amount with a String source, much as startAddPaymentMethod takes a source string.
     */
    void proceedToPayment(long amount, String amountSource);
    void showTopUpFailure(GoPayError error);
    /**
     * The deduction is a long, like the other amount parameters in this interface.
     */
    void showProcessingPayment(long totalDeduction);
    void showNotifyLater();
    void dismissProcessingPayment();
    void showErrorDialog(String errorTitle, String errorMessage);
    void refreshBalance();
    void showSetPinDialog();
    void showPinActivation();
    void loadCards();
    void showRequestingOtp();
    void dismissPhoneNumbers();
    void resetResendTimer();
    void showOtpError(String error);
    void submitOtp(String otp);
    void showDeviceVerification();
    void verifyNewDevice();
    void hideDeviceVerification();
    void hideOtpView();
    /**
     * This group of dialog callbacks receives the GoPayError that led to the dialog.
     */
    void showAdjustLimitDialog(GoPayError error);
    void showSetNowOrLater(GoPayError error);
    void showUpgradeDialog(GoPayError error);
    void showOtpLimitDialog(GoPayError error);
    void showDailyLimitDialog(GoPayError error);
    void showMonthlyLimitDialog(GoPayError error);
    void showCardBlockedDialog(GoPayError error);
    void showInsufficientBalanceDialog(GoPayError error);
    void showBcaTimeoutDialog(GoPayError error);
    void hideProcessing();
    void showSuccessSheet();
    /**
     * The amount and the fee arrive separately, so any total is left to the implementer.
     */
    void showConfirmation(long amount, long transactionFee);
    /**
     * The action is a Kotlin no-argument function, the same shape as showResult's parameter.
     */
    void showNoNetwork(Function0<Unit> action);
    /**
     * Pairs the error with an amount, as showFailureWithAmount does.
     */
    void showFeeError(GoPayError error, long amount);
    void showTopUpRateLimit(String messageTitle, String message);
}
