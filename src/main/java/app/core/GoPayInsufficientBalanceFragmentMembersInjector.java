/*
 * Sets the remoteConfig field of a GoPayInsufficientBalanceFragment from a single GoPayNavigation
 * Provider, calling get again on every injectMembers call.
 */
package app.core;

import com.obvaria.gopay.common.GoPayInsufficientBalanceFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayInsufficientBalanceFragmentMembersInjector implements MembersInjector<GoPayInsufficientBalanceFragment> {
    private final Provider<GoPayNavigation> remoteConfigProvider;

    private GoPayInsufficientBalanceFragmentMembersInjector(Provider<GoPayNavigation> remoteConfigProvider) {
        // Checked only when assertions are enabled; otherwise a null Provider would only surface
        // inside injectMembers.
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final void injectMembers(GoPayInsufficientBalanceFragment instance) {
        // A null target is rejected with an explicit message before the Provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.remoteConfig = this.remoteConfigProvider.get();
    }

    public static MembersInjector<GoPayInsufficientBalanceFragment> create(Provider<GoPayNavigation> remoteConfigProvider) {
        return new GoPayInsufficientBalanceFragmentMembersInjector(remoteConfigProvider);
    }
}
