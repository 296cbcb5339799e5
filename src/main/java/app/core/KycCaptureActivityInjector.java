/*
 * Fills a KycCaptureActivity's fields for Dagger; create builds the injector from four providers.
 * injectMembers casts the instance, rejects null with NullPointerException, and assigns a value
 * from a provider to each field. The GoPayNavigation and EventBus providers are each queried
 * twice, so the two fields fed by one provider share an object only if that provider returns the
 * same one each time.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.kyc.capture.KycCaptureActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KycCaptureActivityInjector implements MembersInjector {
  private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KycUploadProgressStore> preferencesProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  @Override
  public final void injectMembers(Object instance) {
    KycCaptureActivity kycCaptureActivity = (KycCaptureActivity) instance;
    if (kycCaptureActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The next line writes eventBus through a GoPayBaseActivity cast, which reaches the base-class
    // field even if KycCaptureActivity declares its own field of that name. The last line then
    // sets the name as KycCaptureActivity sees it.
    kycCaptureActivity.goPayRemoteConfigService = goPayRemoteConfigServiceProvider.get();
    ((GoPayBaseActivity) kycCaptureActivity).eventBus = eventBusProvider.get();
    kycCaptureActivity.preferences = preferencesProvider.get();
    kycCaptureActivity.goPaySdk = goPaySdkProvider.get();
    kycCaptureActivity.goPayRemoteConfig = goPayRemoteConfigServiceProvider.get();
    kycCaptureActivity.eventBus = eventBusProvider.get();
  }

  private KycCaptureActivityInjector(
      Provider<GoPayNavigation> goPayRemoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<ContactsStore> goPaySdkProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later in injectMembers with NullPointerException on get.
    assert goPayRemoteConfigServiceProvider != null;
    this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
  }

  /**
   * The constructor is private, so outside code builds the injector here. The four provider types
   * all differ, so the compiler catches swapped arguments.
   */
  public static MembersInjector<KycCaptureActivity> create(
      Provider<GoPayNavigation> goPayRemoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<ContactsStore> goPaySdkProvider) {
    return new KycCaptureActivityInjector(
        goPayRemoteConfigServiceProvider,
        eventBusProvider,
        preferencesProvider,
        goPaySdkProvider);
  }
}
