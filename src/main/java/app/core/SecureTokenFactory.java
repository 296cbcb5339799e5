/*
 * Supplies a ConfigHolder that the network module builds from a GoPayNavigation, the same type
 * ClientConfigFactory supplies. Each get takes a GoPayNavigation from the provider and calls the
 * module anew, keeping nothing between calls.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureTokenFactory implements Factory<ConfigHolder> {
    /**
     * The constructor's two null checks run only when assertions are enabled for this class,
     * throwing AssertionError on a null.
     */
    private static boolean assertionsDisabled = !SecureTokenFactory.class.desiredAssertionStatus();
    private final Provider<GoPayNavigation> clientProvider;
    private final GoPayNetworkModule networkModule;

    private SecureTokenFactory(GoPayNetworkModule networkModule, Provider<GoPayNavigation> clientProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (clientProvider == null) {
                throw new AssertionError();
            }
        }
        this.clientProvider = clientProvider;
    }

    @Override
    public ConfigHolder get() {
        ConfigHolder holder = this.networkModule.createConfigHolder(this.clientProvider.get());
        // A null holder becomes a NullPointerException, so get never returns null.
        if (holder == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return holder;
    }

    public static Factory<ConfigHolder> create(GoPayNetworkModule networkModule, Provider<GoPayNavigation> clientProvider) {
        return new SecureTokenFactory(networkModule, clientProvider);
    }
}
