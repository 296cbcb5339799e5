/*
 * Dagger members injector for a top-up activity that fills two event bus fields and two remote
 * config fields from two providers, with one call to get() per field.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.topup.TopUpActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopUpActivityMembersInjector implements MembersInjector<TopUpActivity> {
  // True when assertions are disabled for this class.
  private static boolean assertionsDisabled = !TopUpActivityMembersInjector.class.desiredAssertionStatus();
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GoPayNavigation> remoteConfigProvider;

  @Override
  public final void injectMembers(TopUpActivity topUpActivity) {
    if (topUpActivity != null) {
      topUpActivity.goPayRemoteConfigService = this.remoteConfigProvider.get();
      ((GoPayBaseActivity) topUpActivity).eventBus = this.eventBusProvider.get();
      topUpActivity.eventBus = this.eventBusProvider.get();
      // remoteConfig and goPayRemoteConfigService come from the same GoPayNavigation provider.
      topUpActivity.remoteConfig = this.remoteConfigProvider.get();
      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }

  public static MembersInjector<TopUpActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2) {
    return new TopUpActivityMembersInjector(provider, provider2);
  }

  private TopUpActivityMembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2) {
    // Null providers are rejected only when assertions are enabled.
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.remoteConfigProvider = provider;
    if (!assertionsDisabled && provider2 == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = provider2;
  }
}
