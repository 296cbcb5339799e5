package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new RecentSearchStore on every get(), pulling a fresh
 * PreferenceStore5 from the provider each time.
 */
public final class SingleDependencyFactory implements Factory<RecentSearchStore> {
    private final Provider<PreferenceStore5> providerProvider;

    private SingleDependencyFactory(Provider<PreferenceStore5> provider) {
        assert provider != null;
        this.providerProvider = provider;
    }

    @Override
    public final RecentSearchStore get() {
        return new RecentSearchStore(this.providerProvider.get());
    }

    public static Factory<RecentSearchStore> create(Provider<PreferenceStore5> provider) {
        return new SingleDependencyFactory(provider);
    }
}
