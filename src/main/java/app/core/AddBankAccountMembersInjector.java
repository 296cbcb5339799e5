/*
 * Fills the injectable fields of an AddNewBankAccountActivity from five providers, following
 * Dagger's MembersInjector contract. The constructor is private, so create is the only way to
 * build one. When assertions are enabled, the constructor rejects a null provider. injectMembers
 * then calls get on the providers and writes each result into the activity. The event bus provider
 * is read twice per injection: once for the GoPayBaseActivity field and once for the activity's
 * own eventBus field.
 */
package app.core;

import com.obvaria.gopay.bank.setup.AddNewBankAccountActivity;
import com.obvaria.gopay.common.GoPayBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddBankAccountMembersInjector implements MembersInjector {
    private final Provider<GoPayNavigation> remoteConfigProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Set once in the static block. When true, the constructor's null checks pass without looking
     * at the providers.
     */
    private static boolean assertionsDisabled;

    private AddBankAccountMembersInjector(Provider<GoPayNavigation> remoteConfigProvider,
            Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider,
            Provider<ContactsStore> goPaySdkProvider, Provider<LanguageResolver> userServiceProvider) {
        super();
        // Each check throws a message-less AssertionError only when assertions are on and that
        // provider is null. With assertions off, a null provider is stored and fails later when
        // injectMembers calls get on it.
        if (!(assertionsDisabled || remoteConfigProvider != null)) {
            throw new AssertionError();
        } else {
            this.remoteConfigProvider = remoteConfigProvider;
            if (!(assertionsDisabled || eventBusProvider != null)) {
                throw new AssertionError();
            } else {
                this.eventBusProvider = eventBusProvider;
                if (!(assertionsDisabled || goPayServiceProvider != null)) {
                    throw new AssertionError();
                } else {
                    this.goPayServiceProvider = goPayServiceProvider;
                    if (!(assertionsDisabled || goPaySdkProvider != null)) {
                        throw new AssertionError();
                    } else {
                        this.goPaySdkProvider = goPaySdkProvider;
                        if (!(assertionsDisabled || userServiceProvider != null)) {
                            throw new AssertionError();
                        } else {
                            this.userServiceProvider = userServiceProvider;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast runs before the null test. Any other type throws ClassCastException here, while
        // null passes the cast and reaches the NullPointerException below.
        AddNewBankAccountActivity activity = (AddNewBankAccountActivity) instance;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.goPayRemoteConfigService = this.remoteConfigProvider.get();
            ((GoPayBaseActivity) activity).eventBus = this.eventBusProvider.get();
            // The activity declares goPaySdk as the GoPayRepository and goPayService as the ContactsStore.
            activity.goPaySdk = this.goPayServiceProvider.get();
            activity.goPayService = this.goPaySdkProvider.get();
            // get is called a second time here rather than reusing the value given to the
            // base-class field two lines above.
            activity.eventBus = this.eventBusProvider.get();
            activity.userService = this.userServiceProvider.get();
        }
    }

    /**
     * Hands back the injector typed to AddNewBankAccountActivity, although the class itself
     * implements the raw MembersInjector.
     */
    public static MembersInjector<AddNewBankAccountActivity> create(Provider<GoPayNavigation> remoteConfigProvider,
            Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider,
            Provider<ContactsStore> goPaySdkProvider, Provider<LanguageResolver> userServiceProvider) {
        return new AddBankAccountMembersInjector(remoteConfigProvider, eventBusProvider, goPayServiceProvider,
                goPaySdkProvider, userServiceProvider);
    }

    static {
        // Evaluated once, when the class is loaded.
        assertionsDisabled = !AddBankAccountMembersInjector.class.desiredAssertionStatus();
    }
}
