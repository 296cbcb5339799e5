/*
 * Members injector for the payment activity that holds seven providers. On each injectMembers call
 * it copies one get() result into each injected field of the activity. Instances come only from
 * the static create factory, since the constructor is private. The remote-config provider feeds
 * two fields and the event-bus provider two assignments, so each of those providers is asked twice
 * per injection.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.payment.GoPayPaymentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayPaymentActivityMembersInjector implements MembersInjector<GoPayPaymentActivity> {
  private final Provider<GoPayNavigation> remoteConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LanguageResolver> userServiceProvider;

  private final Provider<KycUploadProgressStore> preferencesProvider;

  private final Provider<GoPayRepository> goPayServiceProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;

  private GoPayPaymentActivityMembersInjector(
      Provider<GoPayNavigation> remoteConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<GoPayRepository> goPayServiceProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<GoPayAnalyticsSubscriber> analyticsProvider) {  
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert goPayServiceProvider != null;
    this.goPayServiceProvider = goPayServiceProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(GoPayPaymentActivity instance) {  
    // Injecting into null throws NullPointerException with a fixed message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goPayRemoteConfigService = remoteConfigProvider.get();
    ((GoPayBaseActivity) instance).eventBus = eventBusProvider.get();
    // The line above assigns through a cast to the base activity class and so reaches the field as
    // declared there. This line sets the eventBus visible on the payment activity type, so if the
    // subclass declares its own field, both copies get an instance.
    instance.eventBus = eventBusProvider.get();
    instance.userService = userServiceProvider.get();
    instance.preferences = preferencesProvider.get();
    // This is a second get() on the same provider as goPayRemoteConfigService. Whether both fields
    // hold one object depends on how that provider is scoped.
    instance.goPayRemoteConfig = remoteConfigProvider.get();
    instance.goPayService = goPayServiceProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<GoPayPaymentActivity> create(
      Provider<GoPayNavigation> remoteConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<GoPayRepository> goPayServiceProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<GoPayAnalyticsSubscriber> analyticsProvider) {  
    // Passes the providers through unchanged, in the same order as the private constructor's
    // parameters.
    return new GoPayPaymentActivityMembersInjector(remoteConfigProvider,
        eventBusProvider,
        userServiceProvider,
        preferencesProvider,
        goPayServiceProvider,
        goPaySdkProvider,
        analyticsProvider);
  }
}
