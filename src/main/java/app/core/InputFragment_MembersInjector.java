/*
 * Fills the dependency fields of a withdraw amount input fragment from five Dagger providers.
 * create only records the providers; each injectMembers call then takes a fresh get() from every
 * one and writes the result directly into the fragment's fields. Injection has to happen before
 * the fragment reads them, and every call overwrites what an earlier call set.
 */
package app.core;

import com.obvaria.gopay.withdraw.input.GoPayWithdrawInputFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class InputFragment_MembersInjector implements MembersInjector<GoPayWithdrawInputFragment> {
    /**
     * Read once when the class loads; if assertions are off, the constructor accepts null
     * providers and the failure surfaces only when injectMembers calls get() on one.
     */
    private static final boolean assertionsDisabled = !InputFragment_MembersInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;

    @Override
    public void injectMembers(GoPayWithdrawInputFragment instance) {
        // Checking first means a null target is reported with this message before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayService = goPayServiceProvider.get();
        instance.goPaySdk = goPaySdkProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.goPayPreferences = goPayPreferencesProvider.get();
        instance.goPayRemoteConfigService = goPayRemoteConfigServiceProvider.get();
    }

    /**
     * Providers arrive in a fixed order, repository, contacts store, event bus, progress store,
     * navigation, and create forwards them unchanged.
     */
    private InputFragment_MembersInjector(Provider<GoPayRepository> provider, Provider<ContactsStore> provider2, Provider<EventBus> provider3, Provider<KycUploadProgressStore> provider4, Provider<GoPayNavigation> provider5) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.goPayServiceProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = provider2;
        if (!assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.goPayPreferencesProvider = provider4;
        if (!assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.goPayRemoteConfigServiceProvider = provider5;
    }

    public static MembersInjector<GoPayWithdrawInputFragment> create(Provider<GoPayRepository> provider, Provider<ContactsStore> provider2, Provider<EventBus> provider3, Provider<KycUploadProgressStore> provider4, Provider<GoPayNavigation> provider5) {
        return new InputFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
