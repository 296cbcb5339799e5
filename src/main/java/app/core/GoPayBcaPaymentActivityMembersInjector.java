package app.core;

import com.obvaria.gopay.bca.GoPayBcaPaymentActivity;
import com.obvaria.gopay.common.GoPayBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for GoPayBcaPaymentActivity: its base activity's remote config and event
 * bus, then the BCA service, the GoPay preferences and the widget service.
 */
public final class GoPayBcaPaymentActivityMembersInjector implements MembersInjector<GoPayBcaPaymentActivity> {
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<BcaCardApi> goPayBcaServiceProvider;
    private final Provider<KycUploadProgressStore> goPayPreferencesProvider;
    private final Provider<BcaCardService> goPayWidgetServiceProvider;

    private GoPayBcaPaymentActivityMembersInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<BcaCardApi> goPayBcaServiceProvider, Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<BcaCardService> goPayWidgetServiceProvider) {
        this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.goPayBcaServiceProvider = goPayBcaServiceProvider;
        this.goPayPreferencesProvider = goPayPreferencesProvider;
        this.goPayWidgetServiceProvider = goPayWidgetServiceProvider;
    }

    public static MembersInjector<GoPayBcaPaymentActivity> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<BcaCardApi> goPayBcaServiceProvider, Provider<KycUploadProgressStore> goPayPreferencesProvider, Provider<BcaCardService> goPayWidgetServiceProvider) {
        return new GoPayBcaPaymentActivityMembersInjector(goPayRemoteConfigServiceProvider, eventBusProvider, goPayBcaServiceProvider, goPayPreferencesProvider, goPayWidgetServiceProvider);
    }

    @Override
    public void injectMembers(GoPayBcaPaymentActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((GoPayBaseActivity) instance).goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
        ((GoPayBaseActivity) instance).eventBus = this.eventBusProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        instance.goPayBcaService = this.goPayBcaServiceProvider.get();
        instance.goPayPreferences = this.goPayPreferencesProvider.get();
        instance.goPayWidgetService = this.goPayWidgetServiceProvider.get();
    }
}
