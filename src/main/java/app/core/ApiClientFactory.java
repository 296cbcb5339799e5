/*
 * Dagger factory for ApiClient. It holds one provider for each constructor argument and, on each
 * get, asks each provider for a value and constructs a new client from them. The static create
 * method is the only way to obtain a factory.
 */
package app.core;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {
    /**
     * True when assertions are disabled for this class; in that case the null checks below are
     * skipped.
     */
    private static final /* synthetic */ boolean assertionsDisabled = (!ApiClientFactory.class.desiredAssertionStatus());
    private final Provider<Set<HeaderSource>> headersProvider;
    private final Provider<NetworkConfig> configProvider;
    private final Provider<NetworkAuthenticator> networkAuthenticatorProvider;

    private ApiClientFactory(Provider<Set<HeaderSource>> headersProvider, Provider<NetworkConfig> configProvider, Provider<NetworkAuthenticator> networkAuthenticatorProvider) {
        // When assertions are enabled, a null provider fails here with AssertionError, at
        // construction rather than on the first get.
        if (assertionsDisabled || headersProvider != null) {
            this.headersProvider = headersProvider;
            if (assertionsDisabled || configProvider != null) {
                this.configProvider = configProvider;
                if (assertionsDisabled || networkAuthenticatorProvider != null) {
                    this.networkAuthenticatorProvider = networkAuthenticatorProvider;
                    return;
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public ApiClient get() {
        // Each call makes a new ApiClient. Any single-instance behaviour has to come from whoever
        // caches the result.
        return new ApiClient((Set<HeaderSource>)this.headersProvider.get(), (NetworkConfig)this.configProvider.get(), (NetworkAuthenticator)this.networkAuthenticatorProvider.get());
    }

    public static Factory<ApiClient> create(Provider<Set<HeaderSource>> headersProvider, Provider<NetworkConfig> configProvider, Provider<NetworkAuthenticator> networkAuthenticatorProvider) {
        return new ApiClientFactory(headersProvider, configProvider, networkAuthenticatorProvider);
    }
}
