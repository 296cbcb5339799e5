/*
 * Fills the injectable fields of a ChatRequestMoneyActivity from eight Providers handed over once
 * through create. injectMembers rejects a null target, then calls get on each Provider and assigns
 * the result to a field. The GoPayNavigation Provider is asked twice, feeding both
 * goPayRemoteConfigService and remoteConfigService, so whether those fields share one object
 * depends on how that Provider is scoped.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.chat.request.ChatRequestMoneyActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatRequestMoneyActivityMembersInjector implements MembersInjector<ChatRequestMoneyActivity> {
    private final Provider<GoPayRepository> goPayServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<GoPayNavigation> remoteConfigServiceProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<GoPayAnalyticsSubscriber> analyticsProvider;
    private final Provider<LanguageResolver> userServiceProvider;
    private final Provider<KycUploadProgressStore> preferencesProvider;

    private ChatRequestMoneyActivityMembersInjector(Provider<GoPayNavigation> remoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<LanguageResolver> userServiceProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<KycUploadProgressStore> preferencesProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> goPaySdkProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null Provider is
        // stored and fails later with a NullPointerException inside injectMembers.
        assert remoteConfigServiceProvider != null;
        this.remoteConfigServiceProvider = remoteConfigServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert userServiceProvider != null;
        this.userServiceProvider = userServiceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert goPayServiceProvider != null;
        this.goPayServiceProvider = goPayServiceProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert coreAuthProvider != null;
        this.coreAuthProvider = coreAuthProvider;
        assert goPaySdkProvider != null;
        this.goPaySdkProvider = goPaySdkProvider;
    }

    @Override
    public final void injectMembers(ChatRequestMoneyActivity instance) {
        // Checking first gives a clear message instead of a bare NullPointerException at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This Provider is read here and again for remoteConfigService, so each of the two fields
        // gets its own get call.
        instance.goPayRemoteConfigService = this.remoteConfigServiceProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        instance.remoteConfigService = this.remoteConfigServiceProvider.get();
        instance.userService = this.userServiceProvider.get();
        instance.analytics = this.analyticsProvider.get();
        instance.goPayService = this.goPayServiceProvider.get();
        instance.preferences = this.preferencesProvider.get();
        instance.coreAuth = this.coreAuthProvider.get();
        instance.goPaySdk = this.goPaySdkProvider.get();
    }

    /**
     * The only way to build the injector, since the constructor is private; every argument is
     * forwarded unchanged in the same order.
     */
    public static MembersInjector<ChatRequestMoneyActivity> create(Provider<GoPayNavigation> remoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<LanguageResolver> userServiceProvider, Provider<GoPayAnalyticsSubscriber> analyticsProvider, Provider<GoPayRepository> goPayServiceProvider, Provider<KycUploadProgressStore> preferencesProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> goPaySdkProvider) {
        return new ChatRequestMoneyActivityMembersInjector(remoteConfigServiceProvider, eventBusProvider, userServiceProvider, analyticsProvider, goPayServiceProvider, preferencesProvider, coreAuthProvider, goPaySdkProvider);
    }
}
