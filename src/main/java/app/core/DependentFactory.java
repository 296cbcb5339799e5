package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependentFactory implements Factory<RemoteConfigHolder> {
    private static boolean $assertionsDisabled = (!DependentFactory.class.desiredAssertionStatus());
    private final Provider<RemoteConfig> provider;

    @Override
    public final RemoteConfigHolder get() {
        return new RemoteConfigHolder(this.provider.get());
    }

    private DependentFactory(Provider<RemoteConfig> provider) {
        if ($assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<RemoteConfigHolder> create(Provider<RemoteConfig> provider) {
        return new DependentFactory(provider);
    }
}
