/*
 * Fills the dependency fields of a withdraw confirmation fragment from five Dagger providers.
 * create only stores the providers, and each injectMembers call asks every provider for a value
 * afresh and assigns it straight to the fragment's fields. The fragment must therefore expose
 * those fields and be injected before it reads any of them.
 */
package app.core;

import com.obvaria.gopay.withdraw.confirmation.GoPayWithdrawConfirmationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmationFragment_MembersInjector implements MembersInjector<GoPayWithdrawConfirmationFragment> {
    /**
     * True when the JVM runs this class without assertions, in which case the constructor's null
     * checks are skipped and a null provider only fails later, on get() inside injectMembers.
     */
    private static final boolean assertionsDisabled = !ConfirmationFragment_MembersInjector.class.desiredAssertionStatus();
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public void injectMembers(GoPayWithdrawConfirmationFragment instance) {
        // A null target fails here with a named message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayService = goPayServiceProvider.get();
        instance.goPaySdk = goPaySdkProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.userService = userServiceProvider.get();
        instance.goPayPreferences = goPayPreferencesProvider.get();
    }

    /**
     * Parameter order is fixed: repository, contacts store, event bus, language resolver, progress
     * store; create passes them through in that same order.
     */
    private ConfirmationFragment_MembersInjector(Provider<GoPayRepository> provider, Provider<ContactsStore> provider2, Provider<EventBus> provider3, Provider<LanguageResolver> provider4, Provider<KycUploadProgressStore> provider5) {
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
        this.userServiceProvider = provider4;
        if (!assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.goPayPreferencesProvider = provider5;
    }

    public static MembersInjector<GoPayWithdrawConfirmationFragment> create(Provider<GoPayRepository> provider, Provider<ContactsStore> provider2, Provider<EventBus> provider3, Provider<LanguageResolver> provider4, Provider<KycUploadProgressStore> provider5) {
        return new ConfirmationFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
