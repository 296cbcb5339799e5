/*
 * Creates a FilterPresentationContract.Shimmer.Presenter by passing the FilterPresenter2 from its
 * provider to FiltersModule.provideShimmerPresenter. The factory is built only through create. It
 * calls the provider and the module anew on every get(), so it holds no presenter of its own.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterPresentationContract;
import com.obvaria.food.ui.filter.FiltersModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterShimmerFactory implements Factory<FilterPresentationContract.Shimmer.Presenter> {
    /**
     * Read once at class load. The constructor's AssertionError branches for a null module or
     * provider run only when assertions are enabled.
     */
    private static boolean assertionsDisabled = !FilterShimmerFactory.class.desiredAssertionStatus();
    private final FiltersModule module;
    private final Provider<FilterPresenter2> provider;

    private FilterShimmerFactory(FiltersModule filtersModule, Provider<FilterPresenter2> provider) {
        if (assertionsDisabled || filtersModule != null) {
            this.module = filtersModule;
            if (assertionsDisabled || provider != null) {
                this.provider = provider;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    @Override
    public FilterPresentationContract.Shimmer.Presenter get() {
        FilterPresentationContract.Shimmer.Presenter presenter = this.module.provideShimmerPresenter(this.provider.get());
        // A module that returns null fails here with NullPointerException, rather than leaving a
        // null presenter in the graph.
        if (presenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    public static Factory<FilterPresentationContract.Shimmer.Presenter> create(FiltersModule filtersModule, Provider<FilterPresenter2> provider) {
        return new FilterShimmerFactory(filtersModule, provider);
    }
}
