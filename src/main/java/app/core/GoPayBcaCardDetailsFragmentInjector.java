/*
 * Injects a KycUploadProgressStore from its provider into a GoPayBcaCardDetailsFragment's
 * preferences field. A null provider fails construction only when assertions are enabled, and a
 * null fragment always throws on injection.
 */
package app.core;

import com.obvaria.gopay.bca.card.details.GoPayBcaCardDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayBcaCardDetailsFragmentInjector implements MembersInjector<GoPayBcaCardDetailsFragment> {
    private static boolean $assertionsDisabled = (GoPayBcaCardDetailsFragmentInjector.class.desiredAssertionStatus() ^ true);
    private final Provider<KycUploadProgressStore> preferencesProvider;

    private GoPayBcaCardDetailsFragmentInjector(Provider<KycUploadProgressStore> preferencesProvider) {
        // With assertions on, a null provider throws AssertionError; with them off, the provider
        // is stored without any check.
        if (!$assertionsDisabled) {
            if (preferencesProvider != null) {
                this.preferencesProvider = preferencesProvider;
                return;
            }
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<GoPayBcaCardDetailsFragment> create(Provider<KycUploadProgressStore> preferencesProvider) {
        return new GoPayBcaCardDetailsFragmentInjector(preferencesProvider);
    }

    @Override
    public final void injectMembers(GoPayBcaCardDetailsFragment instance) {
        if (instance != null) {
            // Calls get() on each injection, so the instance comes from whatever the provider
            // returns at that time.
            instance.preferences = this.preferencesProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
