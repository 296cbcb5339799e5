/*
 * Builds an ActiveBookingsLoader for dependency injection, taking its NetworkClient from a
 * provider each time one is requested.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveBookingsLoaderFactory implements Factory {

    /**
     * With assertions off, which is the JVM default, the constructor skips its null check on the
     * provider.
     */
    private static boolean assertionsDisabled = !ActiveBookingsLoaderFactory.class.desiredAssertionStatus();

    private final Provider<NetworkClient> networkClientProvider;

    private ActiveBookingsLoaderFactory(Provider<NetworkClient> networkClientProvider) {
        if (!(assertionsDisabled || networkClientProvider != null)) {
            throw new AssertionError();
        }
        this.networkClientProvider = networkClientProvider;
    }

    public static Factory<ActiveBookingsLoader> create(Provider<NetworkClient> networkClientProvider) {
        return new ActiveBookingsLoaderFactory(networkClientProvider);
    }

    @Override
    public final ActiveBookingsLoader get() {
        // Each call makes a new loader, so no instance is shared between calls.
        return new ActiveBookingsLoader(networkClientProvider.get());
    }
}
