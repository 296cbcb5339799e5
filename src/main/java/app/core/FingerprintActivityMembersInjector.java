/*
 * Fills the injectable fields of a VerifyFingerprintActivity from four providers. create builds
 * the injector from the providers and keeps them for its whole lifetime. Each injectMembers call
 * asks every provider for a value again and writes it into the activity's fields. The activity
 * must therefore be passed in before it reads those fields.
 */
package app.core;

import com.obvaria.gopay.sdk.fingerprint.verify.VerifyFingerprintActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FingerprintActivityMembersInjector
    implements MembersInjector<VerifyFingerprintActivity> {
  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ContactsStore> goPaySdkProvider;

  private final Provider<FingerprintAvailability> userAuthUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private FingerprintActivityMembersInjector(
      Provider<PreferenceStore> preferencesProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> userAuthUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    // These assert checks run only when JVM assertions are enabled. Otherwise a null provider is
    // stored and only fails with a NullPointerException inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert goPaySdkProvider != null;
    this.goPaySdkProvider = goPaySdkProvider;
    assert userAuthUtilsProvider != null;
    this.userAuthUtilsProvider = userAuthUtilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<VerifyFingerprintActivity> create(
      Provider<PreferenceStore> preferencesProvider,
      Provider<ContactsStore> goPaySdkProvider,
      Provider<FingerprintAvailability> userAuthUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new FingerprintActivityMembersInjector(
        preferencesProvider, goPaySdkProvider, userAuthUtilsProvider, eventBusProvider);
  }

  @Override
  public final void injectMembers(VerifyFingerprintActivity instance) {
    // A null target is rejected up front with an explicit message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.preferences = preferencesProvider.get();
    instance.goPaySdk = goPaySdkProvider.get();
    instance.goPayUserAuthenticationUtils = userAuthUtilsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
