/*
 * Fills the injectable fields of a GameActivity from six Dagger providers. create builds the
 * injector, whose constructor stores each provider after checking that it is non-null, but only
 * while assertions are enabled. injectMembers then calls get once on every provider and assigns
 * each result to the matching activity field.
 */
package app.core;

import com.obvaria.app.points.game.GameActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameActivityMembersInjector
    implements MembersInjector {
  /**
   * Set once in the static initializer; true when assertions are off for this class, which turns
   * the provider null checks in the constructor into no-ops.
   */
  private static boolean assertionsDisabled;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GoPointService> goPointServiceProvider;
  private final Provider<PointsDynamicMessageCache> goPointsRemoteConfigProvider;
  private final Provider<PointsPreferences> preferencesProvider;
  private final Provider<ContextHolder2> navigationServiceProvider;
  private final Provider<LanguageResolver> userServiceProvider;

  @Override
  public final void injectMembers(Object instance) {
    GameActivity activity = (GameActivity)instance;
    // Casting null succeeds, so a null instance gets past the cast and is stopped here before any
    // provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per provider, in this fixed order, so a provider that builds
    // new objects yields fresh values for every activity.
    activity.eventBus = ((EventBus)this.eventBusProvider.get());
    activity.goPointService = ((GoPointService)this.goPointServiceProvider.get());
    activity.preferences = ((PointsPreferences)this.preferencesProvider.get());
    activity.navigationService = ((ContextHolder2)this.navigationServiceProvider.get());
    activity.userService = ((LanguageResolver)this.userServiceProvider.get());
    activity.goPointsRemoteConfig = ((PointsDynamicMessageCache)this.goPointsRemoteConfigProvider.get());
  }

  private GameActivityMembersInjector(Provider<EventBus> eventBusProvider, Provider<GoPointService> goPointServiceProvider, Provider<PointsPreferences> preferencesProvider, Provider<ContextHolder2> navigationServiceProvider, Provider<LanguageResolver> userServiceProvider, Provider<PointsDynamicMessageCache> goPointsRemoteConfigProvider)
  {
    // Each nested test passes when assertions are disabled or the provider is non-null; the first
    // null provider with assertions enabled falls through to the AssertionError, so construction
    // fails.
    if ((assertionsDisabled) || (eventBusProvider != null)) {
      this.eventBusProvider = eventBusProvider;
      if ((assertionsDisabled) || (goPointServiceProvider != null)) {
        this.goPointServiceProvider = goPointServiceProvider;
        if ((assertionsDisabled) || (preferencesProvider != null)) {
          this.preferencesProvider = preferencesProvider;
          if ((assertionsDisabled) || (navigationServiceProvider != null)) {
            this.navigationServiceProvider = navigationServiceProvider;
            if ((assertionsDisabled) || (userServiceProvider != null)) {
              this.userServiceProvider = userServiceProvider;
              if ((assertionsDisabled) || (goPointsRemoteConfigProvider != null)) {
                this.goPointsRemoteConfigProvider = goPointsRemoteConfigProvider;
                return;
              }
            }
          }
        }
      }
    }
    throw new AssertionError();
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the injector.
   */
  public static MembersInjector<GameActivity> create(Provider<EventBus> eventBusProvider, Provider<GoPointService> goPointServiceProvider, Provider<PointsPreferences> preferencesProvider, Provider<ContextHolder2> navigationServiceProvider, Provider<LanguageResolver> userServiceProvider, Provider<PointsDynamicMessageCache> goPointsRemoteConfigProvider)
  {
    return new GameActivityMembersInjector(eventBusProvider, goPointServiceProvider, preferencesProvider, navigationServiceProvider, userServiceProvider, goPointsRemoteConfigProvider);
  }

  static
  {
    boolean bool;
    // desiredAssertionStatus reports whether assertions are enabled for this class; when they are
    // not, the flag becomes true and the checks are skipped.
    if (!GameActivityMembersInjector.class.desiredAssertionStatus()) {
      bool = true;
    } else {
      bool = false;
    }
    assertionsDisabled = bool;
  }
}
