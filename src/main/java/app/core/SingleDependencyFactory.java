package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new RecentSearchStore on every get(), pulling a fresh
 * FoodPreference from the provider each time.
 */
public final class SingleDependencyFactory implements Factory<RecentSearchStore> {
    private final Provider<FoodPreference> providerProvider;

    private SingleDependencyFactory(Provider<FoodPreference> provider) {
        assert provider != null;
        this.providerProvider = provider;
    }

    @Override
    public final RecentSearchStore get() {
        return new RecentSearchStore(this.providerProvider.get());
    }

    public static Factory<RecentSearchStore> create(Provider<FoodPreference> provider) {
        return new SingleDependencyFactory(provider);
    }
}
