/*
 * Dagger members injector that fills a settings activity's fields from seven providers. create
 * hands its arguments straight to the private constructor, which stores them in parameter order
 * and, when assertions are enabled, fails on any null provider. injectMembers then pulls one value
 * per field from those providers and rejects a null activity with a NullPointerException.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.settings.SettingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  // True when assertions are disabled for this class.
  private static boolean assertionsDisabled = !SettingActivityMembersInjector.class.desiredAssertionStatus();
  private final Provider<GoPayAnalyticsSubscriber> analyticsSubscriberProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ContactsStore> goPaySdkProvider;
  private final Provider<KycUploadProgressStore> preferencesProvider;
  /**
   * Holds the first create argument. Its GoPayNavigation values feed both remote config fields.
   */
  private final Provider<GoPayNavigation> remoteConfigServiceProvider;
  private final Provider<PreferenceStore> sdkPreferencesProvider;
  private final Provider<FingerprintAvailability> userAuthUtilsProvider;

  @Override
  public final void injectMembers(SettingActivity settingActivity) {
    if (settingActivity != null) {
      // Each assignment calls get() again, so an unscoped provider can give different fields
      // different instances.
      settingActivity.goPayRemoteConfigService = this.remoteConfigServiceProvider.get();
      ((GoPayBaseActivity) settingActivity).eventBus = this.eventBusProvider.get();
      settingActivity.eventBus = this.eventBusProvider.get();
      settingActivity.goPaySdk = this.goPaySdkProvider.get();
      settingActivity.goPayUserAuthenticationUtils = this.userAuthUtilsProvider.get();
      // gopayRemoteConfig comes from the same provider as goPayRemoteConfigService above.
      settingActivity.gopayRemoteConfig = this.remoteConfigServiceProvider.get();
      settingActivity.goPayPreferences = this.preferencesProvider.get();
      settingActivity.goPaySdkPreferences = this.sdkPreferencesProvider.get();
      settingActivity.analyticsSubscriber = this.analyticsSubscriberProvider.get();
      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }

  /**
   * Static factory, and the only way to build this injector, since the constructor is private.
   */
  public static MembersInjector<SettingActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<FingerprintAvailability> provider4, Provider<KycUploadProgressStore> provider5, Provider<PreferenceStore> provider6, Provider<GoPayAnalyticsSubscriber> provider7) {
    return new SettingActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  private SettingActivityMembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<FingerprintAvailability> provider4, Provider<KycUploadProgressStore> provider5, Provider<PreferenceStore> provider6, Provider<GoPayAnalyticsSubscriber> provider7) {
    // These checks run only with assertions enabled. Otherwise a null provider is stored and fails
    // later at injection with a NullPointerException.
    if (!assertionsDisabled && provider == null) {
      throw new AssertionError();
    }
    this.remoteConfigServiceProvider = provider;
    if (!assertionsDisabled && provider2 == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = provider2;
    if (!assertionsDisabled && provider3 == null) {
      throw new AssertionError();
    }
    this.goPaySdkProvider = provider3;
    if (!assertionsDisabled && provider4 == null) {
      throw new AssertionError();
    }
    this.userAuthUtilsProvider = provider4;
    if (!assertionsDisabled && provider5 == null) {
      throw new AssertionError();
    }
    this.preferencesProvider = provider5;
    if (!assertionsDisabled && provider6 == null) {
      throw new AssertionError();
    }
    this.sdkPreferencesProvider = provider6;
    if (!assertionsDisabled && provider7 == null) {
      throw new AssertionError();
    }
    this.analyticsSubscriberProvider = provider7;
  }
}
