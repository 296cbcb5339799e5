/*
 * Members injector that fills a notice activity's fields from two providers, calling get() once
 * per field on each injectMembers call.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.notice.GoPayNoticeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayNoticeActivityMembersInjector implements MembersInjector<GoPayNoticeActivity> {
  private final Provider<GoPayNavigation> remoteConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private GoPayNoticeActivityMembersInjector(
      Provider<GoPayNavigation> remoteConfigProvider, Provider<EventBus> eventBusProvider) {  
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GoPayNoticeActivity instance) {  
    // A null target is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goPayRemoteConfigService = remoteConfigProvider.get();
    ((GoPayBaseActivity) instance).eventBus = eventBusProvider.get();
    // The assignment above goes through a cast to the base activity class, so it writes the
    // eventBus field as that class declares it. This line writes the field seen on the activity
    // type, so if the activity declares its own eventBus, both copies are set.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * The constructor is private, so this static factory is the only way to get an instance.
   */
  public static MembersInjector<GoPayNoticeActivity> create(
      Provider<GoPayNavigation> remoteConfigProvider, Provider<EventBus> eventBusProvider) {  
    return new GoPayNoticeActivityMembersInjector(remoteConfigProvider, eventBusProvider);
  }
}
