/*
 * Dagger members injector that fills six fields of a launcher instance from six providers. The
 * static create factory captures the providers once and stores them. Each injectMembers call then
 * asks every provider for a value and assigns it to the matching field, in a fixed order. Whether
 * a call yields a new or a shared object depends on each provider's own scope.
 */
package app.core;

import com.obvaria.gopay.v2.home.launcher.GoPayLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayLauncherMembersInjector implements MembersInjector<GoPayLauncher> {
  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KycUploadProgressStore> goPayPreferencesProvider;

  private final Provider<GoPayNavigation> remoteConfigProvider;

  private final Provider<PayLaterHomeTilePresenter> payLaterSdkProvider;

  private GoPayLauncherMembersInjector(
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<GoPayNavigation> remoteConfigProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled.
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;  
    assert goPayUserAuthenticationUtilsProvider != null;
    this.goPayUserAuthenticationUtilsProvider = goPayUserAuthenticationUtilsProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert goPayPreferencesProvider != null;
    this.goPayPreferencesProvider = goPayPreferencesProvider;  
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;  
    assert payLaterSdkProvider != null;
    this.payLaterSdkProvider = payLaterSdkProvider;
  }

  @Override
  public void injectMembers(GoPayLauncher instance) {  
    // A null target is rejected before any provider is asked, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on every injection and nothing is cached here, so injecting two
    // instances calls each get twice.
    instance.goPaySdk = goPaySdkProvider.get();
    instance.goPayUserAuthenticationUtils = goPayUserAuthenticationUtilsProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.goPayPreferences = goPayPreferencesProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
    instance.payLaterSdk = payLaterSdkProvider.get();
  }

  /**
   * Factory used by the generated component; it is the only way to build this injector, because
   * the constructor is private.
   */
  public static MembersInjector<GoPayLauncher> create(
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> goPayUserAuthenticationUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<GoPayNavigation> remoteConfigProvider,
      Provider<PayLaterHomeTilePresenter> payLaterSdkProvider) {  
      return new GoPayLauncherMembersInjector(goPaySdkProvider, goPayUserAuthenticationUtilsProvider, eventBusProvider, goPayPreferencesProvider, remoteConfigProvider, payLaterSdkProvider);
  }
}
