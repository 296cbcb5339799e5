/*
 * Fills a KycUploadActivity's fields for Dagger; create builds the injector from six providers.
 * injectMembers casts the instance, rejects null with NullPointerException, and assigns a value
 * from a provider to each field. The EventBus and GoPayNavigation providers are each queried
 * twice, so their paired fields share an object only if the provider returns the same one each
 * time.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.kyc.KycUploadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KycUploadActivityInjector implements MembersInjector {
  private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KycUploadProgressStore> preferencesProvider;

  private final Provider<ConfigHolder> goPayRouterProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<GoPayRepository> goPayServiceProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance passes this cast and is caught by the check below; an object of any other
    // type throws ClassCastException here.
    KycUploadActivity kycUploadActivity = (KycUploadActivity) instance;
    if (kycUploadActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The next line writes eventBus through a GoPayBaseActivity cast, which reaches the base-class
    // field even if KycUploadActivity declares its own field of that name. The later plain
    // assignment sets the name as KycUploadActivity sees it.
    kycUploadActivity.goPayRemoteConfigService = goPayRemoteConfigServiceProvider.get();
    ((GoPayBaseActivity) kycUploadActivity).eventBus = eventBusProvider.get();
    // If a provider's get throws, the fields after it stay unset while the earlier ones keep their
    // new values.
    kycUploadActivity.preferences = preferencesProvider.get();
    kycUploadActivity.goPayRouter = goPayRouterProvider.get();
    kycUploadActivity.goPaySdk = goPaySdkProvider.get();
    kycUploadActivity.goPayService = goPayServiceProvider.get();
    kycUploadActivity.eventBus = eventBusProvider.get();
    kycUploadActivity.goPayRemoteConfig = goPayRemoteConfigServiceProvider.get();
  }

  private KycUploadActivityInjector(
      Provider<GoPayNavigation> goPayRemoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<ConfigHolder> goPayRouterProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<GoPayRepository> goPayServiceProvider) {
    // The asserts act only with assertions enabled; without them a null provider is stored and
    // fails on its first get in injectMembers.
    assert goPayRemoteConfigServiceProvider != null;
    this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert goPayRouterProvider != null;
    this.goPayRouterProvider = goPayRouterProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
    assert goPayServiceProvider != null;
    this.goPayServiceProvider = goPayServiceProvider;
  }

  /**
   * The constructor is private, so instances come from here. The six provider types all differ, so
   * swapped arguments fail to compile.
   */
  public static MembersInjector<KycUploadActivity> create(
      Provider<GoPayNavigation> goPayRemoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<ConfigHolder> goPayRouterProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<GoPayRepository> goPayServiceProvider) {
    return new KycUploadActivityInjector(
        goPayRemoteConfigServiceProvider,
        eventBusProvider,
        preferencesProvider,
        goPayRouterProvider,
        goPaySdkProvider,
        goPayServiceProvider);
  }
}
