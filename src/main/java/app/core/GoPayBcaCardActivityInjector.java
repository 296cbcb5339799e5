/*
 * Fills the injected fields of a GoPayBcaCardActivity from four providers: navigation, event bus,
 * card API and card service. create builds the injector, and injectMembers copies a fresh get()
 * from each provider into the activity. A null provider fails the constructor only when assertions
 * are enabled.
 */
package app.core;

import com.obvaria.gopay.bca.card.GoPayBcaCardActivity;
import com.obvaria.gopay.common.GoPayBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoPayBcaCardActivityInjector implements MembersInjector<GoPayBcaCardActivity> {
    /**
     * True when JVM assertions are off for this class, which skips the null checks in the
     * constructor.
     */
    private static boolean $assertionsDisabled = (GoPayBcaCardActivityInjector.class.desiredAssertionStatus() ^ true);
    private final Provider<EventBus> eventBusProvider;
    private final Provider<BcaCardApi> goPayBcaServiceProvider;
    private final Provider<BcaCardService> goPayWidgetServiceProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;

    private GoPayBcaCardActivityInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<BcaCardApi> goPayBcaServiceProvider, Provider<BcaCardService> goPayWidgetServiceProvider) {
        if (!$assertionsDisabled && goPayRemoteConfigServiceProvider == null) {
            throw new AssertionError();
        }
        this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
        if (!$assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        if (!$assertionsDisabled && goPayBcaServiceProvider == null) {
            throw new AssertionError();
        }
        this.goPayBcaServiceProvider = goPayBcaServiceProvider;
        if (!$assertionsDisabled && goPayWidgetServiceProvider == null) {
            throw new AssertionError();
        }
        this.goPayWidgetServiceProvider = goPayWidgetServiceProvider;
    }

    public static MembersInjector<GoPayBcaCardActivity> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<BcaCardApi> goPayBcaServiceProvider, Provider<BcaCardService> goPayWidgetServiceProvider) {
        return new GoPayBcaCardActivityInjector(goPayRemoteConfigServiceProvider, eventBusProvider, goPayBcaServiceProvider, goPayWidgetServiceProvider);
    }

    @Override
    public final void injectMembers(GoPayBcaCardActivity instance) {
        if (instance != null) {
            instance.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
            ((GoPayBaseActivity) instance).eventBus = this.eventBusProvider.get();
            instance.eventBus = this.eventBusProvider.get();
            instance.goPayBcaService = this.goPayBcaServiceProvider.get();
            instance.goPayWidgetService = this.goPayWidgetServiceProvider.get();
            return;
        }
        // A null activity is rejected with a NullPointerException instead of being skipped.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
