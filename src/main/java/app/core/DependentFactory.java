/*
 * Builds a RemoteConfigSource around a RemoteConfig taken from an injected provider, creating a
 * new source on every get call.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependentFactory implements Factory<RemoteConfigSource> {
    private static boolean $assertionsDisabled = (!DependentFactory.class.desiredAssertionStatus());
    private final Provider<RemoteConfig> provider;

    @Override
    public final RemoteConfigSource get() {
        return new RemoteConfigSource(this.provider.get());
    }

    private DependentFactory(Provider<RemoteConfig> provider) {
        // With assertions enabled a null provider is rejected here; otherwise it is stored and
        // only fails later inside get.
        if ($assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<RemoteConfigSource> create(Provider<RemoteConfig> provider) {
        return new DependentFactory(provider);
    }
}
