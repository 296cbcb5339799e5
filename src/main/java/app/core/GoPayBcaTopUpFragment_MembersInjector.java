/*
 * Dagger members injector that fills three fields of the top-up fragment from providers given to
 * create. Each injectMembers call asks every provider for a new value, so a fragment injected
 * twice gets whatever the providers return at that moment.
 */
package app.core;

import com.obvaria.gopay.topup.bca.GoPayBcaTopUpFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayBcaTopUpFragment_MembersInjector implements MembersInjector<GoPayBcaTopUpFragment> {
    /**
     * True when Java assertions are off for this class, which switches off the constructor's null
     * checks.
     */
    private static boolean assertionsDisabled = (!GoPayBcaTopUpFragment_MembersInjector.class.desiredAssertionStatus());
    private final Provider<EventBus> eventBus;
    private final Provider<GoPayNavigation> remoteConfigService;
    private final Provider<KycUploadProgressStore> preferences;

    /**
     * A null fragment is rejected with NullPointerException before any provider is called.
     */
    public void injectMembers(GoPayBcaTopUpFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = this.preferences.get();
        instance.remoteConfigService = this.remoteConfigService.get();
        instance.eventBus = this.eventBus.get();
    }

    private GoPayBcaTopUpFragment_MembersInjector(Provider<KycUploadProgressStore> preferences, Provider<GoPayNavigation> remoteConfigService, Provider<EventBus> eventBus) {
        // With assertions off, a null provider is stored as it is. It only fails, with
        // NullPointerException, when injectMembers calls get on it.
        if (assertionsDisabled || preferences != null) {
            this.preferences = preferences;
            if (assertionsDisabled || remoteConfigService != null) {
                this.remoteConfigService = remoteConfigService;
                if (assertionsDisabled || eventBus != null) {
                    this.eventBus = eventBus;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<GoPayBcaTopUpFragment> create(Provider<KycUploadProgressStore> preferences, Provider<GoPayNavigation> remoteConfigService, Provider<EventBus> eventBus) {
        return new GoPayBcaTopUpFragment_MembersInjector(preferences, remoteConfigService, eventBus);
    }
}
