/*
 * The contract a one-time-password screen's view fulfils for its presenter. It hands out the
 * entered code, contexts and a regex string, and it takes commands to show or clear loading,
 * errors, timers, resend options, keyboard and navigation. It is bound to its presenter through
 * bindComponent.
 */
package app.core;

import android.content.Context;

import com.obvaria.app.api.NetworkError;

import java.util.ArrayList;

public interface OtpView2 {

    void clearInputs();

    void clearOtp();

    void navigateTo(AuthDialogComponent.OtpParser params);

    void navigateToScreen(OtpPresenter params);

    void hideError();

    void hideKeyboard();

    void hideLoading();

    Context getContext();

    String getOtp();

    void resendOtp();

    void setOtpInViews(ArrayList<String> otpDigits);

    /**
     * Overloaded with the String version below. A bare null argument is ambiguous between the two
     * and needs a cast.
     */
    void setOtpMessage(Integer messageRes);

    void setOtpMessage(String message);

    void setOtpTitle(Integer titleRes);

    void setResendMethodCallMe();

    void setResendMethodSms();

    void showDialog(NetworkError failure);

    void showErrorMessage(String message);

    void showFailure(NetworkError failure);

    void showInfo(String message);

    void showNetworkError(NetworkError failure);

    void showProgress();

    void showServerError(NetworkError failure);

    void showSuccess();

    void showTimerMessage(String part1, String part2, String part3);

    void showToast(String message);

    void showWarning(String message);

    /**
     * The signature gives no unit for duration, while startCountdown names milliseconds.
     */
    void startTimer(long duration);

    void verifyOtp();

    // Members the OTP screen view implements for its presenter.
    String getOtpRegex();

    Context getViewContext();

    /**
     * Takes the same presenter type that navigateToScreen receives.
     */
    void bindComponent(OtpPresenter authOtpComponent);

    void disableSubmit();

    void enableSubmit();

    void showOtpError(String errorText);

    void hideEditInfo();

    void showEditInfo();

    void showError(String errorText);

    void showNetworkErrorDialog(NetworkError error);

    void changeLanguage(String lang);

    void setAnalyticsUser(String customerId, String customerEmail, String name);

    void requestOtp();

    void trackUserProperties();

    void setSignedUpCountry(String countryName);

    void startCountdown(long totalDurationInMillis);

    void showNetworkErrorAlert(NetworkError error);

    void showNetworkErrorWithRetry(NetworkError error);

    void onOtpParsed(AuthDialogComponent.OtpParser parser);

    void hideResendLayout();

    void hideResendProgress();

    void submitOtp();

    void showResendLayout();

    void hideOtpInput();

    void showOtpInput();

    void setPhoneNumber(String phone);

    void finishSignIn();

    void showGreeting(String name);
}
