/*
 * Fills the dependency fields of a GoPayTransferSuccessActivity from eight Dagger providers.
 * create builds the injector with every provider. injectMembers then calls get() once per field
 * and assigns the result, writing two fields of the base activity before the subclass's own
 * fields. Each injectMembers call repeats every get(), so the fields hold whatever the providers
 * return at that moment.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.paymentSuccess.GoPayTransferSuccessActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayTransferSuccessActivityMembersInjector
    implements MembersInjector<GoPayTransferSuccessActivity> {
  private final Provider<GoPayNavigation> goPayRemoteConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider;

  private final Provider<RemoteConfigService> goPaySdkRemoteConfigServiceProvider;

  private final Provider<KycUploadProgressStore> goPayPreferencesProvider;

  private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;

  private final Provider<Launcher> launcherProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private GoPayTransferSuccessActivityMembersInjector(
      Provider<GoPayNavigation> goPayRemoteConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider,
      Provider<RemoteConfigService> goPaySdkRemoteConfigServiceProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<GoPayAnalyticsSubscriber> analyticsProvider,
      Provider<Launcher> launcherProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert goPayRemoteConfigProvider != null;
    this.goPayRemoteConfigProvider = goPayRemoteConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
    assert goPayUserAuthenticationUtilsProvider != null;
    this.goPayUserAuthenticationUtilsProvider = goPayUserAuthenticationUtilsProvider;
    assert goPaySdkRemoteConfigServiceProvider != null;
    this.goPaySdkRemoteConfigServiceProvider = goPaySdkRemoteConfigServiceProvider;
    assert goPayPreferencesProvider != null;
    this.goPayPreferencesProvider = goPayPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert launcherProvider != null;
    this.launcherProvider = launcherProvider;
  }

  public static MembersInjector<GoPayTransferSuccessActivity> create(
      Provider<GoPayNavigation> goPayRemoteConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider,
      Provider<RemoteConfigService> goPaySdkRemoteConfigServiceProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<GoPayAnalyticsSubscriber> analyticsProvider,
      Provider<Launcher> launcherProvider) {
    return new GoPayTransferSuccessActivityMembersInjector(
        goPayRemoteConfigProvider,
        eventBusProvider,
        goPaySdkProvider,
        goPayUserAuthenticationUtilsProvider,
        goPaySdkRemoteConfigServiceProvider,
        goPayPreferencesProvider,
        analyticsProvider,
        launcherProvider);
  }

  @Override
  public void injectMembers(GoPayTransferSuccessActivity instance) {
    // Fails with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity declares its own fields of the same name, hidden by the subclass.
    ((GoPayBaseActivity) instance).goPayRemoteConfigService = goPayRemoteConfigProvider.get();
    ((GoPayBaseActivity) instance).eventBus = eventBusProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
    instance.goPayUserAuthenticationUtils = goPayUserAuthenticationUtilsProvider.get();
    instance.goPaySdkRemoteConfigService = goPaySdkRemoteConfigServiceProvider.get();
    // goPayRemoteConfigProvider and eventBusProvider are each asked a second time here. The base
    // and subclass fields therefore hold the same object only if the provider returns the same one
    // on each get().
    instance.goPayRemoteConfigService = goPayRemoteConfigProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.goPayPreferences = goPayPreferencesProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.launcher = launcherProvider.get();
  }
}
