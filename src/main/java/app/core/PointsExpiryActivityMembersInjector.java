package app.core;

import com.obvaria.app.points.expiry.PointsExpiryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the balance repository, preferences and event tracker on a PointsExpiryActivity.
 */
public final class PointsExpiryActivityMembersInjector implements MembersInjector<PointsExpiryActivity> {
    private final Provider<PointsBalanceRepository> rewardsApiProvider;
    private final Provider<PointsPreferences> preferenceProvider;
    private final Provider<PointsEventTracker> eventTrackerProvider;

    private PointsExpiryActivityMembersInjector(Provider<PointsBalanceRepository> rewardsApiProvider, Provider<PointsPreferences> preferenceProvider, Provider<PointsEventTracker> eventTrackerProvider) {
        this.rewardsApiProvider = rewardsApiProvider;
        this.preferenceProvider = preferenceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static MembersInjector<PointsExpiryActivity> create(Provider<PointsBalanceRepository> rewardsApiProvider, Provider<PointsPreferences> preferenceProvider, Provider<PointsEventTracker> eventTrackerProvider) {
        return new PointsExpiryActivityMembersInjector(rewardsApiProvider, preferenceProvider, eventTrackerProvider);
    }

    @Override
    public final void injectMembers(PointsExpiryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.rewardsApi = this.rewardsApiProvider.get();
        instance.preference = this.preferenceProvider.get();
        instance.eventTracker = this.eventTrackerProvider.get();
    }
}
