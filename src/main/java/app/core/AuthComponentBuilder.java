package app.core;

import com.obvaria.app.analytics.AuthUiEventsSubscriber;
import com.obvaria.app.authui.countrypicker.CountryPickerComponent;
import com.obvaria.app.authui.deps.AuthUiModule;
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
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The Dagger implementation of AuthUiComponent: AuthData, AuthSession and AuthActionDispatcher are
 * single per component (the session and dispatcher share the AuthData); the rest come from the base
 * component and the GoPay SDK set on the builder.
 */
public final class AuthComponentBuilder implements AuthUiComponent {
    private Provider<CoreAuthService> coreAuthProvider;
    private Provider<ContactsStore> goPaySdkProvider;
    private Provider<AuthData> authDataProvider;
    private Provider<AuthSession> storeProvider;
    private Provider<AuthActionDispatcher> actionCreatorProvider;
    private Provider<EventQueue2> eventQueueProvider;
    private Provider<AuthUiEventsSubscriber> analyticsSubscriberProvider;
    private MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;
    private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;
    private MembersInjector<EditProfileV2> editProfileV2MembersInjector;
    private MembersInjector<CountryPickerComponent> countryPickerComponentMembersInjector;
    private MembersInjector<AuthLanguagePickComponent> authLanguagePickComponentMembersInjector;
    private MembersInjector<AuthUIVerifyEmailActivity> verifyEmailActivityMembersInjector;
    private MembersInjector<ActiveSessionsActivity> activeSessionsActivityMembersInjector;

    public static Builder builder() {
        return new Builder();
    }

    private AuthComponentBuilder(Builder builder) {
        initialize(builder);
    }

    private void initialize(final Builder builder) {
        final AuthUiModule module = builder.authUiModule;
        final AppComponent3 base = builder.networkModule;
        this.coreAuthProvider = base::coreAuthService;
        this.goPaySdkProvider = () -> builder.authModule;
        this.authDataProvider = DoubleCheck.provider(module::provideAuthData);
        this.storeProvider = DoubleCheck.provider(() -> module.provideAuthStore(this.authDataProvider.get()));
        this.actionCreatorProvider = DoubleCheck.provider(() -> module.provideAuthManager(this.authDataProvider.get(), this.storeProvider.get()));
        this.eventQueueProvider = () -> module.provideEventBusHelper(base.eventBus());
        this.analyticsSubscriberProvider = () -> module.provideAuthEventsSubscriber(base.goPinTracker(), base.eventTracker(), this.goPaySdkProvider.get());
        this.authenticationActivityMembersInjector = AuthenticationActivityMembersInjector.create(this.authDataProvider, this.actionCreatorProvider, this.storeProvider, this.coreAuthProvider, this.eventQueueProvider);
        this.editProfileActivityMembersInjector = EditProfileActivityMembersInjector.create(this.actionCreatorProvider, this.authDataProvider, this.storeProvider, this.eventQueueProvider, this.coreAuthProvider, this.goPaySdkProvider);
        this.editProfileV2MembersInjector = EditProfileV2Injector.create(this.actionCreatorProvider, this.authDataProvider, this.storeProvider, this.eventQueueProvider, this.coreAuthProvider);
        this.countryPickerComponentMembersInjector = CountryPickerMembersInjector.create(this.authDataProvider);
        this.authLanguagePickComponentMembersInjector = AuthLanguagePickMembersInjector.create(this.authDataProvider, this.coreAuthProvider);
        this.verifyEmailActivityMembersInjector = VerifyEmailActivityMembersInjector.create(this.coreAuthProvider, this.eventQueueProvider, this.goPaySdkProvider);
        this.activeSessionsActivityMembersInjector = ActiveSessionsInjector.create(this.eventQueueProvider, this.coreAuthProvider);
    }

    @Override
    public AuthUiEventsSubscriber getAnalyticsSubscriber() {
        return this.analyticsSubscriberProvider.get();
    }

    @Override
    public void inject(AuthenticationActivity authenticationActivity) {
        this.authenticationActivityMembersInjector.injectMembers(authenticationActivity);
    }

    @Override
    public void inject(ChangeLanguageActivity changeLanguageActivity) {
        changeLanguageActivity.coreAuth = this.coreAuthProvider.get();
        changeLanguageActivity.eventQueue = this.eventQueueProvider.get();
    }

    @Override
    public void inject(ChangeLanguageComponent changeLanguageComponent) {
        changeLanguageComponent.coreAuth = this.coreAuthProvider.get();
    }

    @Override
    public void inject(ChangeLanguageDialog changeLanguageDialog) {
        changeLanguageDialog.coreAuth = this.coreAuthProvider.get();
        changeLanguageDialog.authData = this.authDataProvider.get();
    }

    @Override
    public void inject(CountryPickerActivity countryPickerActivity) {
        countryPickerActivity.actionCreator = this.actionCreatorProvider.get();
        countryPickerActivity.store = this.storeProvider.get();
        countryPickerActivity.authData = this.authDataProvider.get();
    }

    @Override
    public void inject(CountryPickerComponent countryPickerComponent) {
        this.countryPickerComponentMembersInjector.injectMembers(countryPickerComponent);
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
        this.editProfileActivityMembersInjector.injectMembers(editProfileActivity);
    }

    @Override
    public void inject(EditProfileV2 editProfileV2) {
        this.editProfileV2MembersInjector.injectMembers(editProfileV2);
    }

    @Override
    public void inject(FbComponent fbComponent) {
        fbComponent.eventQueue = this.eventQueueProvider.get();
        fbComponent.authData = this.authDataProvider.get();
        fbComponent.coreAuth = this.coreAuthProvider.get();
    }

    @Override
    public void inject(AuthLanguagePickComponent authLanguagePickComponent) {
        this.authLanguagePickComponentMembersInjector.injectMembers(authLanguagePickComponent);
    }

    /**
     * OtpView has no injected fields.
     */
    @Override
    public void inject(OtpView otpView) {
    }

    @Override
    public void inject(AuthUIVerifyEmailActivity authUIVerifyEmailActivity) {
        this.verifyEmailActivityMembersInjector.injectMembers(authUIVerifyEmailActivity);
    }

    @Override
    public void inject(ActiveSessionsActivity activeSessionsActivity) {
        this.activeSessionsActivityMembersInjector.injectMembers(activeSessionsActivity);
    }

    /**
     * Both modules must be set before build; the AuthUiModule is always a fresh default one.
     */
    public static final class Builder implements AuthUiComponent.Builder {
        AuthUiModule authUiModule;
        ContactsStore authModule;
        AppComponent3 networkModule;

        private Builder() {
        }

        @Override
        public AuthUiComponent build() {
            if (this.networkModule == null) {
                throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
            }
            if (this.authModule == null) {
                throw new IllegalStateException(ContactsStore.class.getCanonicalName() + " must be set");
            }
            this.authUiModule = new AuthUiModule();
            return new AuthComponentBuilder(this);
        }

        @Override
        public Builder setAuthModule(ContactsStore authModule) {
            if (authModule == null) {
                throw new NullPointerException();
            }
            this.authModule = authModule;
            return this;
        }

        @Override
        public Builder setNetworkModule(AppComponent3 networkModule) {
            if (networkModule == null) {
                throw new NullPointerException();
            }
            this.networkModule = networkModule;
            return this;
        }
    }
}
