/*
 * Dagger members injector for RatingPage. injectMembers fills the page's presenter and localConfig
 * fields from their providers and asks each provider again on every call, so whether instances are
 * shared depends on those providers. Instances are created only through create().
 */
package app.core;

import com.obvaria.food.ui.rating.RatingContract;
import com.obvaria.food.ui.rating.RatingPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingPageMembersInjector implements MembersInjector {
    /**
     * Null providers are rejected with AssertionError only when JVM assertions are enabled.
     */
    private static boolean $assertionsDisabled = !RatingPageMembersInjector.class.desiredAssertionStatus();
    private final Provider<LocalConfig> localConfigProvider;
    private final Provider<RatingContract.RatingPresenter> presenterProvider;

    @Override
    public final void injectMembers(Object x0) {
        RatingPage ratingPage = (RatingPage) x0;
        if (ratingPage == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before localConfig, so if a provider throws, the fields after it
        // stay unset.
        ratingPage.presenter = this.presenterProvider.get();
        ratingPage.localConfig = this.localConfigProvider.get();
    }

    private RatingPageMembersInjector(Provider<RatingContract.RatingPresenter> provider, Provider<LocalConfig> provider2) {
        if ($assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            if ($assertionsDisabled || provider2 != null) {
                this.localConfigProvider = provider2;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    public static MembersInjector<RatingPage> create(Provider<RatingContract.RatingPresenter> presenterProvider, Provider<LocalConfig> localConfigProvider) {
        return new RatingPageMembersInjector(presenterProvider, localConfigProvider);
    }
}
