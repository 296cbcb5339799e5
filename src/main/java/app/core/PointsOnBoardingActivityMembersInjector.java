/*
 * Fills the prefs field of a PointsOnBoardingActivity from a PointsPreferences provider supplied
 * once through create.
 */
package app.core;

import com.obvaria.app.points.redesign.PointsOnBoardingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsOnBoardingActivityMembersInjector
  implements MembersInjector<PointsOnBoardingActivity>
{
  private static boolean assertionsDisabled = !PointsOnBoardingActivityMembersInjector.class.desiredAssertionStatus();
  private final Provider<PointsPreferences> prefsProvider;
  
  private PointsOnBoardingActivityMembersInjector(Provider<PointsPreferences> provider)
  {
    // Rejects a null provider only when assertions are enabled for this class; otherwise a null
    // provider fails later, in injectMembers.
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.prefsProvider = provider;
  }
  
  public static MembersInjector<PointsOnBoardingActivity> create(Provider<PointsPreferences> provider)
  {
    return new PointsOnBoardingActivityMembersInjector(provider);
  }
  
  @Override
  public final void injectMembers(PointsOnBoardingActivity activity)
  {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection rather than holding one instance here.
    activity.prefs = this.prefsProvider.get();
  }
}
