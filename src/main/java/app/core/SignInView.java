package app.core;

import android.app.Activity;
import com.obvaria.app.api.signin.SignInNetworkError;

/**
 * The phone-number entry view of the sign-in screen, as SignInComponent drives it.
 */
public interface SignInView {
    void setInput(String input);

    void setInputCountryCode(String countryCode);

    void showPhoneError(SignInNetworkError errorMessage);

    Activity getActivity();

    void attachComponent(SignInComponent component);

    void submitOtpRequest();

    void hideView();
}
