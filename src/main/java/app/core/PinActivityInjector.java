/*
 * Member injector for the PIN activity. create captures five providers. injectMembers pulls one
 * value from each and assigns it to the matching activity field: network client, fingerprint
 * availability, event bus, contacts store and PIN dialogs. Whether a call yields a new object or a
 * shared one depends on how each provider is bound.
 */
package app.core;

import com.obvaria.gopay.sdk.pin.set.GoPayPinActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PinActivityInjector implements MembersInjector<GoPayPinActivity> {
    private final Provider<PinNetworkClient> pinClientProvider;
    private final Provider<FingerprintAvailability> authUtilsProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ContactsStore> goPaySdkProvider;
    private final Provider<SetPinDialogs> pinSdkProvider;

    @Override
    public final void injectMembers(GoPayPinActivity instance) {
        if (instance == null) {
            // A null activity throws before any provider is called, so a failed injection fetches
            // no values.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.goPinService = this.pinClientProvider.get();
        instance.goPayUserAuthenticationUtils = this.authUtilsProvider.get();
        instance.eventBus = this.eventBusProvider.get();
        instance.goPaySdk = this.goPaySdkProvider.get();
        instance.goPayPinSdk = this.pinSdkProvider.get();
    }

    private PinActivityInjector(Provider<PinNetworkClient> pinClientProvider, Provider<FingerprintAvailability> authUtilsProvider, Provider<EventBus> eventBusProvider, Provider<ContactsStore> goPaySdkProvider, Provider<SetPinDialogs> pinSdkProvider) {
        // Java assertions are off unless the runtime enables them. By default a null provider is
        // stored and fails only when injectMembers calls it.
        assert pinClientProvider != null;
        this.pinClientProvider = pinClientProvider;
        assert authUtilsProvider != null;
        this.authUtilsProvider = authUtilsProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert goPaySdkProvider != null;
        this.goPaySdkProvider = goPaySdkProvider;
        assert pinSdkProvider != null;
        this.pinSdkProvider = pinSdkProvider;
    }

    public static MembersInjector<GoPayPinActivity> create(Provider<PinNetworkClient> pinClientProvider, Provider<FingerprintAvailability> authUtilsProvider, Provider<EventBus> eventBusProvider, Provider<ContactsStore> goPaySdkProvider, Provider<SetPinDialogs> pinSdkProvider) {
        return new PinActivityInjector(pinClientProvider, authUtilsProvider, eventBusProvider, goPaySdkProvider, pinSdkProvider);
    }
}
