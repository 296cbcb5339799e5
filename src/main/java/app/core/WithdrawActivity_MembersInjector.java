/*
 * Fills the dependency fields of the withdraw activity from six Dagger providers. create stores
 * them, and each injectMembers call takes a fresh value from every provider and writes it straight
 * into the activity. The activity must be injected before it uses any of these fields.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawActivity_MembersInjector implements MembersInjector<GoPayWithdrawActivity> {
    /**
     * Computed once at class load; with assertions off, the constructor stores null providers
     * unchecked, and the failure appears only when injectMembers calls get() on one.
     */
    private static final boolean assertionsDisabled = !WithdrawActivity_MembersInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<GoPayNavigation> remoteConfigServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public void injectMembers(GoPayWithdrawActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The cast in the next assignment writes the eventBus field as declared on
        // GoPayBaseActivity. That differs from the later instance.eventBus write whenever
        // GoPayWithdrawActivity declares its own eventBus hiding it, and each write makes a
        // separate get() call.
        instance.goPayRemoteConfigService = remoteConfigServiceProvider.get();
        ((GoPayBaseActivity) instance).eventBus = eventBusProvider.get();
        instance.goPayService = goPayServiceProvider.get();
        instance.goPaySdk = goPaySdkProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.userService = userServiceProvider.get();
        instance.goPayPreferences = goPayPreferencesProvider.get();
    }

    /**
     * Order is navigation, event bus, repository, contacts store, language resolver, progress
     * store; create forwards the six in that order, and because the types differ a swapped pair
     * would not compile.
     */
    private WithdrawActivity_MembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<ContactsStore> provider4, Provider<LanguageResolver> provider5, Provider<KycUploadProgressStore> provider6) {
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
        this.goPayServiceProvider = provider3;
        if (!assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = provider4;
        if (!assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = provider5;
        if (!assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.goPayPreferencesProvider = provider6;
    }

    public static MembersInjector<GoPayWithdrawActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<GoPayRepository> provider3, Provider<ContactsStore> provider4, Provider<LanguageResolver> provider5, Provider<KycUploadProgressStore> provider6) {
        return new WithdrawActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
