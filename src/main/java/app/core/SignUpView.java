package app.core;

import android.app.Activity;
import android.support.annotation.StringRes;

/**
 * The sign-up form as SignUpComponent drives it: inputs, per-field errors and submit.
 */
public interface SignUpView {
    void setSignUpComponent(SignUpComponent signUpComponent);

    Activity getActivity();

    void showNameError(String errorMessage);

    void showPhoneError();

    void showEmailError(@StringRes int stringId);

    void showPhoneError(String errorMessage);

    void hideNameError();

    void hidePhoneError();

    void hideEmailError();

    void showEmailError();

    String getName();

    String getEmail();

    String getCountryCode();

    String getPhone();

    void setInputName(String name);

    void setInputEmail(String email);

    void setInputCountryCode(String countryCode);

    void setInputPhone(String phone);

    void submitSignUp();
}
