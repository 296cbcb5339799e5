/*
 * Fills the injectable fields of a BankListActivity from five providers, following Dagger's
 * MembersInjector contract. The private constructor is reached only through create. When
 * assertions are enabled, it rejects a null provider. injectMembers writes one provider result
 * into each activity field. The event bus provider is read twice, once for the GoPayBaseActivity
 * field and once, last, for the activity's own eventBus field.
 */
package app.core;

import com.obvaria.gopay.bank.info.BankListActivity;
import com.obvaria.gopay.common.GoPayBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BankListMembersInjector implements MembersInjector {
    private final Provider<GoPayNavigation> remoteConfigProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * Set in the static block. When true, every constructor null check passes without testing its
     * provider.
     */
    private static boolean assertionsDisabled;

    private BankListMembersInjector(Provider<GoPayNavigation> remoteConfigProvider,
            Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider,
            Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<LanguageResolver> userServiceProvider) {
        super();
        // A null provider throws a message-less AssertionError only with assertions on. With
        // assertions off, it is stored and fails later in injectMembers.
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
                    if (!(assertionsDisabled || goPayPreferencesProvider != null)) {
                        throw new AssertionError();
                    } else {
                        this.goPayPreferencesProvider = goPayPreferencesProvider;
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
        // The cast comes before the null test. A wrong type throws ClassCastException, while null
        // passes the cast and hits the NullPointerException below.
        BankListActivity activity = (BankListActivity) instance;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activity.goPayRemoteConfigService = this.remoteConfigProvider.get();
            ((GoPayBaseActivity) activity).eventBus = this.eventBusProvider.get();
            activity.goPayService = this.goPayServiceProvider.get();
            // KycUploadProgressStore comes from goPayPreferencesProvider and goes into the
            // activity's goPayPreferences field.
            activity.goPayPreferences = this.goPayPreferencesProvider.get();
            activity.userService = this.userServiceProvider.get();
            // A second get on the event bus provider, rather than reusing the value set on the
            // base-class field above.
            activity.eventBus = this.eventBusProvider.get();
        }
    }

    /**
     * The constructor's parameter order is kept here: remote config, event bus, repository,
     * preferences store, language resolver.
     */
    public static MembersInjector<BankListActivity> create(Provider<GoPayNavigation> remoteConfigProvider,
            Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider,
            Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<LanguageResolver> userServiceProvider) {
        return new BankListMembersInjector(remoteConfigProvider, eventBusProvider, goPayServiceProvider,
                goPayPreferencesProvider, userServiceProvider);
    }

    static {
        // Evaluated once, at class load.
        assertionsDisabled = !BankListMembersInjector.class.desiredAssertionStatus();
    }
}
