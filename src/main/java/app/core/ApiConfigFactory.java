/*
 * Supplies an InstructionNetworkClient by asking the network module to build one from whatever
 * RetryPolicy.UrlAnimationListener its provider returns. Each get call builds anew through the
 * module, so any sharing or caching depends on the module and the provider, not on this class.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InstructionNetworkClient, built by the module from a RetryPolicy.UrlAnimationListener.
 */
public final class ApiConfigFactory implements Factory<InstructionNetworkClient> {
    /**
     * True when assertions are off for this class; the constructor's null checks run only when
     * assertions are enabled, otherwise nulls are stored as given and fail later at get.
     */
    private static boolean assertionsDisabled = !ApiConfigFactory.class.desiredAssertionStatus();
    private final Provider<RetryPolicy.UrlAnimationListener> authProvider;
    private final GoPayNetworkModule networkModule;

    private ApiConfigFactory(GoPayNetworkModule networkModule, Provider<RetryPolicy.UrlAnimationListener> authProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (authProvider == null) {
                throw new AssertionError();
            }
        }
        this.authProvider = authProvider;
    }

    @Override
    public InstructionNetworkClient get() {
        InstructionNetworkClient client = this.networkModule.createInstructionNetworkClient(this.authProvider.get());
        // A null from the module is turned into a NullPointerException here, so callers of get
        // never receive null.
        if (client == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return client;
    }

    public static Factory<InstructionNetworkClient> create(GoPayNetworkModule networkModule, Provider<RetryPolicy.UrlAnimationListener> authProvider) {
        return new ApiConfigFactory(networkModule, authProvider);
    }
}
