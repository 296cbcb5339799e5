package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.voucher.RedeemVoucherActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects six fields into a RedeemVoucherActivity, including the eventBus it shares with
 * GoPayBaseActivity.
 */
public final class RedeemVoucherActivityMembersInjector implements MembersInjector<RedeemVoucherActivity> { 
  private final Provider<GoPayNavigation> remoteConfigServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoPayRepository> goPayServiceProvider;
  
  private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
  
  private final Provider<LanguageResolver> userServiceProvider; 

  private final Provider<ContactsStore> goPaySdkProvider; 

  private RedeemVoucherActivityMembersInjector(
      Provider<GoPayNavigation> remoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoPayRepository> goPayServiceProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<ContactsStore> goPaySdkProvider) {  
    // These asserts are skipped unless assertions are enabled, so a null provider may only fail
    // during injection.
    assert remoteConfigServiceProvider != null;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert goPayServiceProvider != null;
    this.goPayServiceProvider = goPayServiceProvider;  
    assert goPayPreferencesProvider != null;
    this.goPayPreferencesProvider = goPayPreferencesProvider;  
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;  
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
  }

  @Override
  public void injectMembers(RedeemVoucherActivity instance) {  
    // A null target gets a descriptive NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every call; whether values are shared depends on the provider.
    instance.goPayRemoteConfigService = remoteConfigServiceProvider.get();
    ((GoPayBaseActivity) instance).eventBus = eventBusProvider.get();
    instance.goPayService = goPayServiceProvider.get();
    instance.goPayPreferences = goPayPreferencesProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.userService = userServiceProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
  }

  /**
   * Static entry point that stores the six providers without resolving them.
   */
  public static MembersInjector<RedeemVoucherActivity> create(
      Provider<GoPayNavigation> remoteConfigServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoPayRepository> goPayServiceProvider,
      Provider<KycUploadProgressStore> goPayPreferencesProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<ContactsStore> goPaySdkProvider) {  
      return new RedeemVoucherActivityMembersInjector(remoteConfigServiceProvider, eventBusProvider, goPayServiceProvider, goPayPreferencesProvider, userServiceProvider, goPaySdkProvider);
  }
}
