/*
 * Asks the network module for a deep-link notification builder each time get runs, feeding it the
 * current Context and CompatService from their providers. Instances come only from the static
 * create method, since the constructor is private.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentCardPresenter.DeepLinkNotificationBuilder, made from an Android Context and a
 * CompatService.
 */
public final class ContextConfigFactory implements Factory<PaymentCardPresenter.DeepLinkNotificationBuilder> {
    /**
     * Derived once when the class loads; when assertions are enabled for this class it is false
     * and the constructor throws AssertionError on any null argument.
     */
    private static boolean assertionsDisabled = !ContextConfigFactory.class.desiredAssertionStatus();
    private final Provider<CompatService> configProvider;
    private final Provider<Context> contextProvider;
    private final GoPayNetworkModule networkModule;

    private ContextConfigFactory(GoPayNetworkModule networkModule, Provider<Context> contextProvider, Provider<CompatService> configProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (contextProvider == null) {
                throw new AssertionError();
            }
        }
        this.contextProvider = contextProvider;
        if (!assertionsDisabled) {
            if (configProvider == null) {
                throw new AssertionError();
            }
        }
        this.configProvider = configProvider;
    }

    @Override
    public PaymentCardPresenter.DeepLinkNotificationBuilder get() {
        // The Context is read before the CompatService, as Java evaluates arguments left to right,
        // so this order decides which provider runs first.
        PaymentCardPresenter.DeepLinkNotificationBuilder builder = this.networkModule.createDeepLinkNotificationBuilder(this.contextProvider.get(), this.configProvider.get());
        // A null builder is refused here with a NullPointerException, so dependents never get
        // null.
        if (builder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return builder;
    }

    public static Factory<PaymentCardPresenter.DeepLinkNotificationBuilder> create(GoPayNetworkModule networkModule, Provider<Context> contextProvider, Provider<CompatService> configProvider) {
        return new ContextConfigFactory(networkModule, contextProvider, configProvider);
    }
}
