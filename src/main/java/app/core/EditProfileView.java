package app.core;

import com.obvaria.gopay.sdk.network.GoPayError;

/**
 * The edit-profile screen as its presenter drives it: fields, per-field errors, dialogs and
 * progress.
 */
public interface EditProfileView {
    void setName(String name);

    void setEmail(String s);

    void setPhone(String s);

    void setCountryCode(String countryCode);

    void enableSaveButton();

    void disableSaveButton();

    void showNameClear();

    void hideNameClear();

    void hidePhoneClear();

    void showPhoneClear();

    void hideEmailClear();

    void showEmailClear();

    void showProfileUpdatedDialog();

    void showUpdatePhoneDialog();

    void showGoPayError(GoPayError error);

    void showErrorMessage(String errorMsg);

    void showGoPayErrorAndFinish(GoPayError error);

    void showEmailUpdatedDialog();

    void showToast();

    void showEmailUpdatedThenRetry();

    void showProfileUpdateError(GoPayError error);

    void showNoInternetError();

    void showServerError();

    void showSessionExpired();

    void showEmailError();

    void hideEmailError();

    void showNameError();

    void hideNameError();

    void showPhoneError();

    void hidePhoneError();

    String getName();

    String getEmail();

    String getPhone();

    void updateProfile(String email, String name, String phone, String countryCode);

    void showProgress();

    void hideProgress();
}
