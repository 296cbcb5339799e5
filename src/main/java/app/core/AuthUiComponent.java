/*
 * Declares a component that is assembled through its nested Builder and then used to fill the
 * dependencies of screens in the authentication and profile flows. The Builder takes a
 * ContactsStore and an AppComponent3 through chainable setters, and build() yields the component.
 * After that, each inject overload populates the object passed to it, and getAnalyticsSubscriber
 * hands out the events subscriber.
 */
package app.core;

import com.obvaria.app.analytics.AuthUiEventsSubscriber;
import com.obvaria.app.authui.countrypicker.CountryPickerComponent;
import com.obvaria.app.authui.login.AuthenticationActivity;
import com.obvaria.app.authui.onboarding.AuthLanguagePickComponent;
import com.obvaria.app.authui.onboarding.ChangeLanguageDialog;
import com.obvaria.app.authui.profile.countrypicker.CountryPickerActivity;
import com.obvaria.app.authui.profile.edit.EditProfileActivity;
import com.obvaria.app.authui.profile.editv2.EditProfileV2;
import com.obvaria.app.authui.profile.fb.FbComponent;
import com.obvaria.app.authui.profile.language.ChangeLanguageActivity;
import com.obvaria.app.authui.profile.language.component.ChangeLanguageComponent;
import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;
import com.obvaria.app.authui.profile.verifyemail.AuthUIVerifyEmailActivity;

public interface AuthUiComponent {

    public interface Builder {

        AuthUiComponent build();

        /**
         * Each setter returns the Builder, so both inputs and build() can be chained in one
         * expression.
         */
        Builder setAuthModule(ContactsStore authModule);

        Builder setNetworkModule(AppComponent3 networkModule);
    }

    AuthUiEventsSubscriber getAnalyticsSubscriber();

    /**
     * The overload is chosen by the argument's static type, so a reference typed as one of the
     * listed classes gets that class's injection.
     */
    void inject(AuthenticationActivity authenticationActivity);

    void inject(ChangeLanguageActivity changeLanguageActivity);

    void inject(ChangeLanguageComponent changeLanguageComponent);

    void inject(ChangeLanguageDialog changeLanguageDialog);

    void inject(CountryPickerActivity countryPickerActivity);

    void inject(CountryPickerComponent countryPickerComponent);

    void inject(EditProfileActivity editProfileActivity);

    void inject(EditProfileV2 editProfileV2);

    void inject(FbComponent fbComponent);

    void inject(AuthLanguagePickComponent authLanguagePickComponent);

    void inject(OtpView otpView);

    void inject(AuthUIVerifyEmailActivity authUIVerifyEmailActivity);

    void inject(ActiveSessionsActivity activeSessionsActivity);
}
