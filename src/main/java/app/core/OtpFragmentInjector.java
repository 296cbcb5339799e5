/*
 * Member injector for the OTP fragment. create wraps a provider, and each injectMembers call
 * fetches a value from it and stores that value in the fragment's PIN dialogs field.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.otp.GoPayOtpFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpFragmentInjector implements MembersInjector<GoPayOtpFragment> {
    private final Provider<SetPinDialogs> pinSdkProvider;

    @Override
    public final void injectMembers(GoPayOtpFragment instance) {
        // A null fragment fails fast, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayPinSdk = this.pinSdkProvider.get();
    }

    private OtpFragmentInjector(Provider<SetPinDialogs> pinSdkProvider) {
        assert pinSdkProvider != null;
        this.pinSdkProvider = pinSdkProvider;
    }

    public static MembersInjector<GoPayOtpFragment> create(Provider<SetPinDialogs> pinSdkProvider) {
        return new OtpFragmentInjector(pinSdkProvider);
    }
}
