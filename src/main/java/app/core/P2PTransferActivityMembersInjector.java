/*
 * Dagger member injector that fills the dependency fields of P2PTransferActivity from seven
 * providers. create passes the providers to the private constructor, which rejects any null one
 * with AssertionError when assertions are enabled. injectMembers calls get once per field it
 * fills, so one provider can be asked more than once per injection, and the provider decides
 * whether those calls return the same object. The activity passed in must not be null.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.transfer.v2.P2PTransferActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class P2PTransferActivityMembersInjector implements MembersInjector<P2PTransferActivity> {
    /**
     * Computed once when the class loads; when true, the constructor's null checks are skipped.
     */
    private static boolean assertionsDisabled = !P2PTransferActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<KycUploadProgressStore> preferencesProvider;
    private final Provider<LanguageResolver> userServiceProvider;

    @Override
    public final void injectMembers(P2PTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // goPayRemoteConfigServiceProvider fills both this field and goPayRemoteConfig at the end,
        // through two separate get calls.
        instance.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
        // The base activity declares its own eventBus field, hidden by the subclass field.
        ((GoPayBaseActivity) instance).eventBus = this.eventBusProvider.get();
        instance.goPayService = this.goPayServiceProvider.get();
        instance.goPaySdk = this.goPaySdkProvider.get();
        // A second eventBusProvider.get fills the subclass field, so the two event bus fields hold
        // one object only if the provider returns the same instance.
        instance.eventBus = this.eventBusProvider.get();
        instance.analytics = this.analyticsProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.preferences = this.preferencesProvider.get();
        instance.goPayRemoteConfig = this.goPayRemoteConfigServiceProvider.get();
    }

    /**
     * Each provider is checked just before it is stored. With assertions disabled a null provider
     * is stored anyway and fails only when injectMembers calls get on it.
     */
    private P2PTransferActivityMembersInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<ContactsStore> goPaySdkProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider, Provider<LanguageResolver> userServiceProvider, Provider<KycUploadProgressStore> preferencesProvider) {
        if (!assertionsDisabled && goPayRemoteConfigServiceProvider == null) {
            throw new AssertionError();
        }
        this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!assertionsDisabled && goPayServiceProvider == null) {
            throw new AssertionError();
        }
        this.goPayServiceProvider = goPayServiceProvider;
        if (!assertionsDisabled && goPaySdkProvider == null) {
            throw new AssertionError();
        }
        this.goPaySdkProvider = goPaySdkProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
        if (!assertionsDisabled && userServiceProvider == null) {
            throw new AssertionError();
        }
        this.userServiceProvider = userServiceProvider;
        if (!assertionsDisabled && preferencesProvider == null) {
            throw new AssertionError();
        }
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<P2PTransferActivity> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<ContactsStore> goPaySdkProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider, Provider<LanguageResolver> userServiceProvider, Provider<KycUploadProgressStore> preferencesProvider) {
        return new P2PTransferActivityMembersInjector(goPayRemoteConfigServiceProvider, eventBusProvider, goPayServiceProvider, goPaySdkProvider, analyticsProvider, userServiceProvider, preferencesProvider);
    }
}
