package app.core;

import com.obvaria.app.points.redesign.home.PointsHomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the six injected fields of a PointsHomeActivity, getting each value from its provider.
 */
public final class PointsHomeActivityMembersInjector implements MembersInjector<PointsHomeActivity> {
    private final Provider<PointsBalanceRepository> rewardsApiProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<PointsPreferences> preferenceProvider;
    private final Provider<PointsEventTracker> eventTrackerProvider;
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;
    private final Provider<ContactsStore> paySdkProvider;

    private PointsHomeActivityMembersInjector(Provider<PointsBalanceRepository> rewardsApiProvider, Provider<LanguageResolver> userServiceProvider, Provider<PointsPreferences> preferenceProvider, Provider<PointsEventTracker> eventTrackerProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<ContactsStore> paySdkProvider) {
        this.rewardsApiProvider = rewardsApiProvider;
        this.userServiceProvider = userServiceProvider;
        this.preferenceProvider = preferenceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
        this.paySdkProvider = paySdkProvider;
    }

    public static MembersInjector<PointsHomeActivity> create(Provider<PointsBalanceRepository> rewardsApiProvider, Provider<LanguageResolver> userServiceProvider, Provider<PointsPreferences> preferenceProvider, Provider<PointsEventTracker> eventTrackerProvider, Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider, Provider<ContactsStore> paySdkProvider) {
        return new PointsHomeActivityMembersInjector(rewardsApiProvider, userServiceProvider, preferenceProvider, eventTrackerProvider, firebaseRemoteConfigServiceProvider, paySdkProvider);
    }

    @Override
    public final void injectMembers(PointsHomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.rewardsApi = this.rewardsApiProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.preference = this.preferenceProvider.get();
        instance.eventTracker = this.eventTrackerProvider.get();
        instance.firebaseRemoteConfigService = this.firebaseRemoteConfigServiceProvider.get();
        instance.paySdk = this.paySdkProvider.get();
    }
}
