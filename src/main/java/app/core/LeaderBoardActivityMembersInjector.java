/*
 * Dagger members injector for LeaderBoardActivity. create() captures six providers, and
 * injectMembers() then pulls values from them into the activity's fields. It must run after the
 * activity object exists and before those fields are read. Each injectMembers call asks the
 * providers again, so whether instances are shared depends on each provider.
 */
package app.core;

import com.obvaria.app.points.leaderboard.LeaderBoardActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LeaderBoardActivityMembersInjector implements MembersInjector<LeaderBoardActivity> {
  private final Provider<GojekPreference> gojekPreferenceProvider;
  private final Provider<GoPointService> pointsNetworkServiceProvider;
  private final Provider<LanguageResolver> userServiceProvider;
  private final Provider<PointsDynamicMessageCache> remoteConfigProvider;
  private final Provider<LocalizedStringProvider> firebaseRemoteConfigProvider;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public final void injectMembers(LeaderBoardActivity instance) {
    // Rejects null up front, so no provider is queried when there is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gojekPreference = this.gojekPreferenceProvider.get();
    instance.pointsNetworkService = this.pointsNetworkServiceProvider.get();
    instance.userService = this.userServiceProvider.get();
    instance.remoteConfig = this.remoteConfigProvider.get();
    instance.firebaseRemoteConfig = this.firebaseRemoteConfigProvider.get();
    instance.pointsRemoteConfig = this.remoteConfigProvider.get();
    instance.eventBus = this.eventBusProvider.get();
  }

  /**
   * Private, so instances come only through create(). Each assert checks a provider only when JVM
   * assertions are enabled; otherwise a null provider surfaces as a NullPointerException at
   * injection time.
   */
  private LeaderBoardActivityMembersInjector(Provider<GojekPreference> gojekPreferenceProvider,
      Provider<GoPointService> pointsNetworkServiceProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<PointsDynamicMessageCache> remoteConfigProvider,
      Provider<LocalizedStringProvider> firebaseRemoteConfigProvider,
      Provider<EventBus> eventBusProvider) {
    assert gojekPreferenceProvider != null;
    this.gojekPreferenceProvider = gojekPreferenceProvider;
    assert pointsNetworkServiceProvider != null;
    this.pointsNetworkServiceProvider = pointsNetworkServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. No provider is queried here; that
   * waits until injectMembers runs.
   */
  public static MembersInjector<LeaderBoardActivity> create(
      Provider<GojekPreference> gojekPreferenceProvider,
      Provider<GoPointService> pointsNetworkServiceProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<PointsDynamicMessageCache> remoteConfigProvider,
      Provider<LocalizedStringProvider> firebaseRemoteConfigProvider,
      Provider<EventBus> eventBusProvider) {
    return new LeaderBoardActivityMembersInjector(gojekPreferenceProvider,
        pointsNetworkServiceProvider,
        userServiceProvider,
        remoteConfigProvider,
        firebaseRemoteConfigProvider,
        eventBusProvider);
  }
}
