package app.core;

import com.obvaria.gopay.topup.otherMethods.GoPayOtherPaymentMethodsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the preferences field of GoPayOtherPaymentMethodsFragment from its provider.
 */
public final class GoPayOtherPaymentMethodsFragmentMembersInjector implements MembersInjector<GoPayOtherPaymentMethodsFragment> {
    private static boolean assertionsDisabled = !GoPayOtherPaymentMethodsFragmentMembersInjector.class.desiredAssertionStatus();
    private final Provider<KycUploadProgressStore> preferencesProvider;

    @Override
    public final void injectMembers(GoPayOtherPaymentMethodsFragment instance) {
        // A null target fails before the provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = this.preferencesProvider.get();
    }

    private GoPayOtherPaymentMethodsFragmentMembersInjector(Provider<KycUploadProgressStore> preferencesProvider) {
        // This null check runs only when assertions are on.
        if (!assertionsDisabled && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<GoPayOtherPaymentMethodsFragment> create(Provider<KycUploadProgressStore> preferencesProvider) {
        return new GoPayOtherPaymentMethodsFragmentMembersInjector(preferencesProvider);
    }
}
