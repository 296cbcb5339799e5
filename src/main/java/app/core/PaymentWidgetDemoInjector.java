/*
 * Dagger members injector for the payment widget demo activity. It holds three providers, and
 * injectMembers casts its target, rejects null, then fills three fields from a fresh get() on each
 * provider, every time it is called. Instances are built only through create. When assertions are
 * enabled for this class, a null provider fails construction with AssertionError.
 */
package app.core;

import com.obvaria.demo.PaymentWidgetDemoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentWidgetDemoInjector implements MembersInjector {
    /**
     * True when assertions are disabled for this class; in that case the constructor skips its
     * null checks.
     */
    private static boolean assertionsDisabled;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<GoPayNavigation> goPayRemoteConfigServiceProvider;
    private final Provider<PaymentMethodsManager> paymentWidgetServiceProvider;

    static {
        boolean z;
        if (!PaymentWidgetDemoInjector.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        assertionsDisabled = z;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A target of the wrong type fails this cast with ClassCastException; a null target passes
        // the cast and is rejected just below.
        PaymentWidgetDemoActivity paymentWidgetDemoActivity = (PaymentWidgetDemoActivity) obj;
        if (paymentWidgetDemoActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are called in the order remote config, event bus, widget service.
        paymentWidgetDemoActivity.goPayRemoteConfigService = this.goPayRemoteConfigServiceProvider.get();
        paymentWidgetDemoActivity.eventBus = this.eventBusProvider.get();
        paymentWidgetDemoActivity.paymentWidgetService = this.paymentWidgetServiceProvider.get();
    }

    private PaymentWidgetDemoInjector(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<PaymentMethodsManager> paymentWidgetServiceProvider) {
        boolean z = true;
        // The checks run in parameter order, and all the fields before a failing check have
        // already been assigned.
        if (!assertionsDisabled && goPayRemoteConfigServiceProvider == null) {
            z = false;
        }
        if (z) {
            this.goPayRemoteConfigServiceProvider = goPayRemoteConfigServiceProvider;
            if (assertionsDisabled || eventBusProvider != null) {
                this.eventBusProvider = eventBusProvider;
                if (assertionsDisabled || paymentWidgetServiceProvider != null) {
                    this.paymentWidgetServiceProvider = paymentWidgetServiceProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Returns the injector typed for the demo activity, even though the class itself implements
     * the raw interface.
     */
    public static MembersInjector<PaymentWidgetDemoActivity> create(Provider<GoPayNavigation> goPayRemoteConfigServiceProvider, Provider<EventBus> eventBusProvider, Provider<PaymentMethodsManager> paymentWidgetServiceProvider) {
        return new PaymentWidgetDemoInjector(goPayRemoteConfigServiceProvider, eventBusProvider, paymentWidgetServiceProvider);
    }
}
