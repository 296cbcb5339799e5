/*
 * Dagger factory that builds a new CuisineViewModel on each get call. It reads the repository from
 * its Provider at that moment, not when the factory is created.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuisineViewModelFactory implements Factory {
    /**
     * True when assertions are off for this class, in which case the constructor skips its null
     * check on the provider.
     */
    private static boolean assertionsDisabled = !CuisineViewModelFactory.class.desiredAssertionStatus();
    private final Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider;

    @Override
    public final Object get() {
        return new CuisineViewModel(this.repositoryProvider.get());
    }

    private CuisineViewModelFactory(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider) {
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<CuisineViewModel> create(Provider<PoiMetadataAdapter.FoodRepository> repositoryProvider) {
        return new CuisineViewModelFactory(repositoryProvider);
    }
}
