/*
 * Sets the single firebaseRemoteConfigService field of a PointsRouterActivity from a provider
 * given to create. The private constructor stores the provider, checking it for null only when
 * assertions are enabled, and injectMembers calls get() once per activity.
 */
package app.core;

import com.obvaria.app.points.deeplink.PointsRouterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsRouterActivityMembersInjector implements MembersInjector<PointsRouterActivity> {
    /**
     * Read once at class load; when true, a null provider is accepted and fails later inside
     * injectMembers.
     */
    private static boolean assertionsDisabled = !PointsRouterActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;

    @Override
    public final void injectMembers(PointsRouterActivity pointsRouterActivity) {
        if (pointsRouterActivity == null) {
            // A null activity is rejected before the provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        pointsRouterActivity.firebaseRemoteConfigService = this.firebaseRemoteConfigServiceProvider.get();
    }

    private PointsRouterActivityMembersInjector(Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider) {
        if (assertionsDisabled || firebaseRemoteConfigServiceProvider != null) {
            this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
            return;
        }
        // Reached only with assertions enabled and a null provider.
        throw new AssertionError();
    }

    public static MembersInjector<PointsRouterActivity> create(Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider) {
        return new PointsRouterActivityMembersInjector(firebaseRemoteConfigServiceProvider);
    }
}
