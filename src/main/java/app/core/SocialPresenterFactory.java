/*
 * Dagger factory that builds a new SocialShareUseCase on every get from three providers: a
 * LanguageResolver, a SocialApi2 and a FeatureConfig.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialPresenterFactory implements Factory<SocialShareUseCase> {
    /**
     * True when assertions are disabled, which turns the constructor's null checks off.
     */
    private static boolean assertionDisabled = !SocialPresenterFactory.class.desiredAssertionStatus();
    private final Provider<FeatureConfig> featureProvider;
    private final Provider<SocialApi2> socialProvider;
    private final Provider<LanguageResolver> userProvider;

    public final SocialShareUseCase get() {
        // Argument order matches the use case constructor: resolver, social API, then feature
        // config.
        return new SocialShareUseCase(this.userProvider.get(), this.socialProvider.get(), this.featureProvider.get());
    }

    private SocialPresenterFactory(Provider<LanguageResolver> provider, Provider<SocialApi2> provider2, Provider<FeatureConfig> provider3) {
        // A null provider raises AssertionError only when assertions are enabled. Otherwise the
        // null is stored, and get fails when it dereferences it.
        if (assertionDisabled || provider != null) {
            this.userProvider = provider;
            if (assertionDisabled || provider2 != null) {
                this.socialProvider = provider2;
                if (assertionDisabled || provider3 != null) {
                    this.featureProvider = provider3;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<SocialShareUseCase> create(Provider<LanguageResolver> provider, Provider<SocialApi2> provider2, Provider<FeatureConfig> provider3) {
        return new SocialPresenterFactory(provider, provider2, provider3);
    }
}
