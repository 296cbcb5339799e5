/*
 * A dagger Factory that builds a new PaymentContext on each get call. It pulls an event logger, a
 * Gson and a CoreAuthService from their providers and passes them to the module's
 * provideWidgetRepository. The providers are read at every get, not at construction. The
 * constructor is private, so create is the only way to obtain a factory.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.widget.deps.PaymentWidgetModule;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentContextFactory implements Factory<PaymentContext> {
    /**
     * True when the JVM runs with assertions off; the constructor then skips its null checks and
     * stores whatever it is given.
     */
    private static final boolean assertionsDisabled = (!PaymentContextFactory.class.desiredAssertionStatus());
    private final Provider<CoreAuthService> customerIdProvider;
    private final Provider<EventLogger> eventTrackerProvider;
    private final Provider<Gson> gsonProvider;
    private final PaymentWidgetModule module;

    @Override
    public final PaymentContext get() {
        PaymentContext provideWidgetRepository = this.module.provideWidgetRepository(this.eventTrackerProvider.get(), this.gsonProvider.get(), this.customerIdProvider.get());
        if (provideWidgetRepository != null) {
            return provideWidgetRepository;
        }
        // A null from the module fails here immediately instead of being handed on to the code
        // that asked for a PaymentContext.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private PaymentContextFactory(PaymentWidgetModule paymentWidgetModule, Provider<EventLogger> provider, Provider<Gson> provider2, Provider<CoreAuthService> provider3) {
        // Each nested check rejects a null argument with AssertionError only when assertions are
        // enabled; the four arguments are checked in order.
        if (assertionsDisabled || paymentWidgetModule != null) {
            this.module = paymentWidgetModule;
            if (assertionsDisabled || provider != null) {
                this.eventTrackerProvider = provider;
                if (assertionsDisabled || provider2 != null) {
                    this.gsonProvider = provider2;
                    if (assertionsDisabled || provider3 != null) {
                        this.customerIdProvider = provider3;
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

    public static Factory<PaymentContext> create(PaymentWidgetModule paymentWidgetModule, Provider<EventLogger> provider, Provider<Gson> provider2, Provider<CoreAuthService> provider3) {
        return new PaymentContextFactory(paymentWidgetModule, provider, provider2, provider3);
    }
}
