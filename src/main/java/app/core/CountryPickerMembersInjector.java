/*
 * Fills the authData field of a country picker component from an injected provider; create builds
 * the injector once, and each injectMembers call performs the assignment.
 */
package app.core;

import com.obvaria.app.authui.countrypicker.CountryPickerComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryPickerMembersInjector implements MembersInjector {
    /**
     * True when Java assertions are off for this class, in which case the constructor skips its
     * null check on the provider.
     */
    private static boolean $assertionsDisabled = (!CountryPickerMembersInjector.class.desiredAssertionStatus());
    private final Provider<AuthData> authDataProvider;

    @Override
    public final void injectMembers(Object obj) {
        CountryPickerComponent countryPickerComponent = (CountryPickerComponent) obj;
        // A null target fails at once with a clear message rather than at the field write.
        if (countryPickerComponent == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked afresh on every injection, so whether components share one
        // AuthData depends on how that provider is bound.
        countryPickerComponent.authData = this.authDataProvider.get();
    }

    private CountryPickerMembersInjector(Provider<AuthData> provider) {
        if ($assertionsDisabled || provider != null) {
            this.authDataProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<CountryPickerComponent> create(Provider<AuthData> provider) {
        return new CountryPickerMembersInjector(provider);
    }
}
