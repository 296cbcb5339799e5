/*
 * Dagger members injector that fills five fields of an EnableFingerprintActivity from providers of
 * preferences, an event bus, fingerprint availability, a contacts store and a language resolver.
 * Instances come only from create, which hands the providers to the private constructor in the
 * same order. Each injectMembers call asks every provider for a value at that moment, so whether
 * the activity shares an instance depends on how each provider is scoped.
 */
package app.core;

import com.obvaria.gopay.sdk.fingerprint.enable.EnableFingerprintActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EnableFingerprintActivityMembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled for this class; the constructor then stores the providers
     * without checking them for null.
     */
    private static boolean assertionsDisabled = (!EnableFingerprintActivityMembersInjector.class.desiredAssertionStatus());
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<FingerprintAvailability> userAuthUtilsProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public final void injectMembers(Object obj) {
        // A null argument passes the cast and reaches the explicit NullPointerException; an object
        // of another type throws ClassCastException here instead.
        EnableFingerprintActivity enableFingerprintActivity = (EnableFingerprintActivity) obj;
        if (enableFingerprintActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        enableFingerprintActivity.preferences = this.preferencesProvider.get();
        enableFingerprintActivity.eventBus = this.eventBusProvider.get();
        // Field names and provider types differ here: goPaySdk gets the ContactsStore provider and
        // userService the LanguageResolver one, matching the constructor's parameter order.
        enableFingerprintActivity.goPayUserAuthenticationUtils = this.userAuthUtilsProvider.get();
        enableFingerprintActivity.goPaySdk = this.goPaySdkProvider.get();
        enableFingerprintActivity.userService = this.userServiceProvider.get();
    }

    private EnableFingerprintActivityMembersInjector(Provider<PreferenceStore> provider, Provider<EventBus> provider2, Provider<FingerprintAvailability> provider3, Provider<ContactsStore> provider4, Provider<LanguageResolver> provider5) {
        // With assertions enabled, each nested check throws AssertionError on the first null
        // provider, and the providers after it are never stored.
        if (assertionsDisabled || provider != null) {
            this.preferencesProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.eventBusProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.userAuthUtilsProvider = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.goPaySdkProvider = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.userServiceProvider = provider5;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<EnableFingerprintActivity> create(Provider<PreferenceStore> provider, Provider<EventBus> provider2, Provider<FingerprintAvailability> provider3, Provider<ContactsStore> provider4, Provider<LanguageResolver> provider5) {
        return new EnableFingerprintActivityMembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
