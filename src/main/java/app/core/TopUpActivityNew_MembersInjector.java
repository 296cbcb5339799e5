/*
 * Dagger members injector for the top-up activity. It holds the six providers passed to create,
 * and on each injectMembers call it asks them for values and writes those into the activity's
 * fields. The event bus and remote config providers are each read twice and feed two fields
 * apiece, so whether each pair shares one instance depends on how those providers are scoped.
 */
package app.core;

import com.obvaria.gopay.common.GoPayBaseActivity;
import com.obvaria.gopay.topup.TopUpActivityNew;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopUpActivityNew_MembersInjector implements MembersInjector<TopUpActivityNew> {
    /**
     * True when Java assertions are off for this class, which switches off the constructor's null
     * checks.
     */
    private static boolean assertionsDisabled = (!TopUpActivityNew_MembersInjector.class.desiredAssertionStatus());
    private final Provider<BcaCardApi> goPayBcaService;
    private final Provider<BcaCardService> goPayWidgetService;
    private final Provider<EventBus> eventBus;
    private final Provider<KycUploadProgressStore> goPayPreferences;
    private final Provider<GoPayNavigation> remoteConfigService;
    private final Provider<ContactsStore> goPaySdk;

    /**
     * A null activity is rejected with NullPointerException before any provider is called.
     */
    public void injectMembers(TopUpActivityNew instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPayRemoteConfigService = this.remoteConfigService.get();
        ((GoPayBaseActivity) instance).eventBus = this.eventBus.get();
        instance.eventBus = this.eventBus.get();
        instance.goPaySdk = this.goPaySdk.get();
        instance.goPayBcaService = this.goPayBcaService.get();
        instance.goPayWidgetService = this.goPayWidgetService.get();
        instance.goPayPreferences = this.goPayPreferences.get();
        // Draws from the same remoteConfigService provider that filled goPayRemoteConfigService
        // above.
        instance.goPayRemoteConfig = this.remoteConfigService.get();
    }

    private TopUpActivityNew_MembersInjector(Provider<GoPayNavigation> remoteConfigService, Provider<EventBus> eventBus, Provider<ContactsStore> goPaySdk, Provider<BcaCardApi> goPayBcaService, Provider<BcaCardService> goPayWidgetService, Provider<KycUploadProgressStore> goPayPreferences) {
        // Each nested check stores one provider and throws AssertionError at the first null, but
        // only when assertions are enabled. With assertions off, a null provider is stored and
        // fails only when injectMembers calls get on it.
        if (assertionsDisabled || remoteConfigService != null) {
            this.remoteConfigService = remoteConfigService;
            if (assertionsDisabled || eventBus != null) {
                this.eventBus = eventBus;
                if (assertionsDisabled || goPaySdk != null) {
                    this.goPaySdk = goPaySdk;
                    if (assertionsDisabled || goPayBcaService != null) {
                        this.goPayBcaService = goPayBcaService;
                        if (assertionsDisabled || goPayWidgetService != null) {
                            this.goPayWidgetService = goPayWidgetService;
                            if (assertionsDisabled || goPayPreferences != null) {
                                this.goPayPreferences = goPayPreferences;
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
        throw new AssertionError();
    }

    /**
     * The constructor is private, so all construction goes through here, with the arguments in the
     * same order.
     */
    public static MembersInjector<TopUpActivityNew> create(Provider<GoPayNavigation> remoteConfigService, Provider<EventBus> eventBus, Provider<ContactsStore> goPaySdk, Provider<BcaCardApi> goPayBcaService, Provider<BcaCardService> goPayWidgetService, Provider<KycUploadProgressStore> goPayPreferences) {
        return new TopUpActivityNew_MembersInjector(remoteConfigService, eventBus, goPaySdk, goPayBcaService, goPayWidgetService, goPayPreferences);
    }
}
