/*
 * Dagger member injector: create builds it from two providers, and each injectMembers call asks
 * each provider for a value and writes it into the fragment's fields. A null fragment is rejected
 * with a NullPointerException before any provider is touched.
 */
package app.core;

import com.obvaria.gopay.topup.otherMethods.GoPayOtherPaymentMethodsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the preferences and user service fields of GoPayOtherPaymentMethodsFragment from their providers.
 */
public final class GoPayOtherPaymentMethodsFragmentMembersInjector implements MembersInjector<GoPayOtherPaymentMethodsFragment> {
    /**
     * True when assertions are off for this class, in which case the constructor skips its
     * provider check.
     */
    private static boolean assertionsDisabled = !GoPayOtherPaymentMethodsFragmentMembersInjector.class.desiredAssertionStatus();
    private final Provider<KycUploadProgressStore> preferencesProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public final void injectMembers(GoPayOtherPaymentMethodsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = this.preferencesProvider.get();
        instance.userService = this.userServiceProvider.get();
    }

    private GoPayOtherPaymentMethodsFragmentMembersInjector(Provider<KycUploadProgressStore> preferencesProvider, Provider<LanguageResolver> userServiceProvider) {
        // Only the preferences provider is checked, and only with assertions enabled, where a null
        // one raises AssertionError.
        if (!assertionsDisabled && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static MembersInjector<GoPayOtherPaymentMethodsFragment> create(Provider<KycUploadProgressStore> preferencesProvider, Provider<LanguageResolver> userServiceProvider) {
        return new GoPayOtherPaymentMethodsFragmentMembersInjector(preferencesProvider, userServiceProvider);
    }
}
