/*
 * Callbacks for a verification flow to drive its host: loading and button states, errors,
 * navigation, retry and leaving the screen.
 */
package app.core;

public interface OtpCallback2 {
    void hideKeyboard();

    void navigate(AuthFlow authFlow);

    void onError();

    void onOtpVerified();

    void onResendOtp();

    void setLoading(boolean loading);

    void setResendEnabled(boolean enabled);

    void dismiss();

    void setContinueEnabled(boolean enabled);

    void retry();

    void onBackPressed();

    void finish();

    void openNetworkSettings();
}
