/*
 * Dagger members injector for the parking screen. It keeps one provider per dependency, and
 * injectMembers takes a value from each provider and assigns it to the matching field of the given
 * ParkingActivity. Instances are built only through the static create method. The constructor
 * rejects a null provider with an AssertionError, but only when assertions are enabled for this
 * class.
 */
package app.core;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.scanqr.v2.parking.ParkingActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ParkingActivityMembersInjector implements MembersInjector {
    /**
     * Read once when the class loads. With assertions off, the constructor skips every null check
     * on its providers.
     */
    private static  boolean assertionsDisabled = !ParkingActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<GoPayNavigation> remoteConfigService;
    private final Provider<EventBus> eventBus;
    private final Provider<ContactsStore> goPaySdk;
    private final Provider<GoPayAnalyticsSubscriber> analytics;
    private final Provider<GoPayRepository> goPayService;
    @Override
    public final void injectMembers(Object obj) {
        ParkingActivity parkingActivity = (ParkingActivity) obj;
        // A null target is rejected with a message before any provider is queried.
        if (parkingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried once per injection, in this order. Provider and field names
        // differ in places: remoteConfigService fills goPayRemoteConfigService and goPayService
        // fills networkService.
        parkingActivity.goPayRemoteConfigService=this.remoteConfigService.get();
        parkingActivity.eventBus=this.eventBus.get();
        parkingActivity.goPaySdk=this.goPaySdk.get();
        parkingActivity.analytics=this.analytics.get();
        parkingActivity.networkService=this.goPayService.get();
    }

    private ParkingActivityMembersInjector(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<GoPayAnalyticsSubscriber> provider4, Provider<GoPayRepository> provider5) {
        // Each provider is checked and then assigned in turn. With assertions enabled, the first
        // null provider throws and the injector is never built.
        if (assertionsDisabled || provider != null) {
            this.remoteConfigService = provider;
            if (assertionsDisabled || provider2 != null) {
                this.eventBus = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.goPaySdk = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.analytics = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.goPayService = provider5;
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

    /**
     * Factory used in place of the private constructor; it passes the providers on in the same
     * order.
     */
    public static MembersInjector<ParkingActivity> create(Provider<GoPayNavigation> provider, Provider<EventBus> provider2, Provider<ContactsStore> provider3, Provider<GoPayAnalyticsSubscriber> provider4, Provider<GoPayRepository> provider5) {
        return new ParkingActivityMembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
