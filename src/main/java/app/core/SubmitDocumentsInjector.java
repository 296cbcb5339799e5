/*
 * Fills a SubmitDocumentsService's fields for Dagger; create builds the injector from eight
 * providers. injectMembers casts the instance and rejects null with NullPointerException. It then
 * calls each provider once and assigns the result to its field, in the order the providers are
 * declared.
 */
package app.core;

import com.obvaria.gopay.kyc.SubmitDocumentsService;
import com.obvaria.gopay.network.GoPayNetworkService;
import com.obvaria.gopay.network.GoPayUploadService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubmitDocumentsInjector implements MembersInjector {
  /**
   * Each provider feeds exactly one field. Its get may return a new object or a shared one,
   * depending on how the binding is scoped.
   */
  private final Provider<GoPayNetworkService> networkServiceProvider;

  private final Provider<CompatService> notificationHelperProvider;

  private final Provider<GoPayUploadService> uploadServiceProvider;

  private final Provider<KycUploadProgressStore> preferencesProvider;

  private final Provider<LanguageResolver> userServiceProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GoPayNavigation> goPayRemoteConfigProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Anything other than a SubmitDocumentsService throws ClassCastException here; null passes the
    // cast and is caught by the check below.
    SubmitDocumentsService submitDocumentsService = (SubmitDocumentsService) instance;
    if (submitDocumentsService == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get throws, the fields after it stay unset while the earlier ones keep their
    // new values.
    submitDocumentsService.service = networkServiceProvider.get();
    submitDocumentsService.notificationHelper = notificationHelperProvider.get();
    submitDocumentsService.uploadService = uploadServiceProvider.get();
    submitDocumentsService.preferences = preferencesProvider.get();
    submitDocumentsService.userService = userServiceProvider.get();
    submitDocumentsService.goPaySdk = goPaySdkProvider.get();
    submitDocumentsService.eventBus = eventBusProvider.get();
    submitDocumentsService.goPayRemoteConfig = goPayRemoteConfigProvider.get();
  }

  private SubmitDocumentsInjector(
      Provider<GoPayNetworkService> networkServiceProvider,
      Provider<CompatService> notificationHelperProvider,
      Provider<GoPayUploadService> uploadServiceProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoPayNavigation> goPayRemoteConfigProvider) {
    // The asserts act only with assertions enabled; without them a null provider is stored and
    // fails with NullPointerException on its first get in injectMembers.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert goPayRemoteConfigProvider != null;
    this.goPayRemoteConfigProvider = goPayRemoteConfigProvider;
  }

  /**
   * The constructor is private, so outside code builds the injector here. The eight provider types
   * all differ, so the compiler rejects swapped arguments.
   */
  public static MembersInjector<SubmitDocumentsService> create(
      Provider<GoPayNetworkService> networkServiceProvider,
      Provider<CompatService> notificationHelperProvider,
      Provider<GoPayUploadService> uploadServiceProvider,
      Provider<KycUploadProgressStore> preferencesProvider,
      Provider<LanguageResolver> userServiceProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GoPayNavigation> goPayRemoteConfigProvider) {
    return new SubmitDocumentsInjector(
        networkServiceProvider,
        notificationHelperProvider,
        uploadServiceProvider,
        preferencesProvider,
        userServiceProvider,
        goPaySdkProvider,
        eventBusProvider,
        goPayRemoteConfigProvider);
  }
}
