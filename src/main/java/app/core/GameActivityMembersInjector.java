package app.core;

import com.obvaria.app.points.game.GameActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injectable fields of a GameActivity from one provider per field, and each provider is
 * asked once per injection.
 */
public final class GameActivityMembersInjector
    implements MembersInjector {
  /**
   * This is true when assertions are off for this class, and then the constructor skips its null
   * checks.
   */
  private static boolean assertionsDisabled;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GoPointService> goPointServiceProvider;
  private final Provider<PointsDynamicMessageCache> goPointsRemoteConfigProvider;
  private final Provider<PointsPreferences> preferencesProvider;
  private final Provider<ContextHolder2> navigationServiceProvider;
  private final Provider<LanguageResolver> userServiceProvider;

  @Override
  public final void injectMembers(Object paramObject) {
    // The cast runs before the null check, but a null reference passes the cast, so the check
    // below still catches it.
    GameActivity localGameActivity = (GameActivity)paramObject;
    if (paramObject == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at injection time, so scoping is decided by
    // the provider and not here.
    localGameActivity.eventBus = ((EventBus)this.eventBusProvider.get());
    localGameActivity.goPointService = ((GoPointService)this.goPointServiceProvider.get());
    localGameActivity.preferences = ((PointsPreferences)this.preferencesProvider.get());
    localGameActivity.navigationService = ((ContextHolder2)this.navigationServiceProvider.get());
    localGameActivity.userService = ((LanguageResolver)this.userServiceProvider.get());
    localGameActivity.goPointsRemoteConfig = ((PointsDynamicMessageCache)this.goPointsRemoteConfigProvider.get());
  }

  private GameActivityMembersInjector(Provider<EventBus> paramProvider, Provider<GoPointService> paramProvider1, Provider<PointsPreferences> paramProvider2, Provider<ContextHolder2> paramProvider3, Provider<LanguageResolver> paramProvider4, Provider<PointsDynamicMessageCache> paramProvider5)
  {
    // With assertions on, any null provider leads to the AssertionError below. With them off,
    // nulls are stored and only fail later in injectMembers.
    if ((assertionsDisabled) || (paramProvider != null)) {
      this.eventBusProvider = paramProvider;
      if ((assertionsDisabled) || (paramProvider1 != null)) {
        this.goPointServiceProvider = paramProvider1;
        if ((assertionsDisabled) || (paramProvider2 != null)) {
          this.preferencesProvider = paramProvider2;
          if ((assertionsDisabled) || (paramProvider3 != null)) {
            this.navigationServiceProvider = paramProvider3;
            if ((assertionsDisabled) || (paramProvider4 != null)) {
              this.userServiceProvider = paramProvider4;
              if ((assertionsDisabled) || (paramProvider5 != null)) {
                this.goPointsRemoteConfigProvider = paramProvider5;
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
   * This is the only way to build an instance because the constructor is private. Arguments go in
   * the order eventBus, goPointService, preferences, navigationService, userService, remoteConfig.
   */
  public static MembersInjector<GameActivity> create(Provider<EventBus> paramProvider, Provider<GoPointService> paramProvider1, Provider<PointsPreferences> paramProvider2, Provider<ContextHolder2> paramProvider3, Provider<LanguageResolver> paramProvider4, Provider<PointsDynamicMessageCache> paramProvider5)
  {
    return new GameActivityMembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }

  static
  {
    boolean bool;
    // desiredAssertionStatus is read once at class init, so changing the assertion flags later has
    // no effect.
    if (!GameActivityMembersInjector.class.desiredAssertionStatus()) {
      bool = true;
    } else {
      bool = false;
    }
    assertionsDisabled = bool;
  }
}
