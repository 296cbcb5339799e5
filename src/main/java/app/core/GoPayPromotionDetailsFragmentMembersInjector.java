/*
 * Sets the goPayRemoteConfigService field of a GoPayPromotionDetailsFragment from one
 * GoPayNavigation Provider. create is the only entry point because the constructor is private, and
 * each injectMembers call does a fresh get.
 */
package app.core;

import com.obvaria.gopay.common.GoPayPromotionDetailsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayPromotionDetailsFragmentMembersInjector implements MembersInjector<GoPayPromotionDetailsFragment> {
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

    private GoPayPromotionDetailsFragmentMembersInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider) {
        // Active only when the JVM runs with assertions enabled, so otherwise a null Provider
        // fails later in injectMembers.
        assert goPayRemoteConfigServiceProvider != null;
        this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
    }

    @Override
    public final void injectMembers(GoPayPromotionDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
    }

    public static MembersInjector<GoPayPromotionDetailsFragment> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider) {
        return new GoPayPromotionDetailsFragmentMembersInjector(goPayRemoteConfigServiceProvider);
    }
}
