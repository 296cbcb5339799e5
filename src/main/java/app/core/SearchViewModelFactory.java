/*
 * Dagger factory that creates a SearchFilterPresenter from a BaseFilterViewModel provider and an
 * AnalyticsService provider, then runs members injection on it before returning it.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory {
    /**
     * Applied after construction to fill any injected fields of the new presenter.
     */
    private final MembersInjector<SearchFilterPresenter> membersInjector;
    private final Provider<BaseFilterViewModel> dependencyProvider;
    private final Provider<AnalyticsService> secondDependencyProvider;

    private SearchViewModelFactory(MembersInjector<SearchFilterPresenter> membersInjector2, Provider<BaseFilterViewModel> dependencyProvider2, Provider<AnalyticsService> secondDependencyProvider2) {
        // Checked only when assertions are enabled.
        assert membersInjector2 != null;
        this.membersInjector = membersInjector2;
        assert dependencyProvider2 != null;
        this.dependencyProvider = dependencyProvider2;
        assert secondDependencyProvider2 != null;
        this.secondDependencyProvider = secondDependencyProvider2;
    }

    @Override
    public Object get() {
        // Each get builds a new presenter. The constructor arguments come from the providers
        // first, and members injection must follow so that injected fields are set before the
        // caller receives the instance.
        SearchFilterPresenter instance = new SearchFilterPresenter(this.dependencyProvider.get(), this.secondDependencyProvider.get());
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SearchFilterPresenter> create(MembersInjector<SearchFilterPresenter> membersInjector2, Provider<BaseFilterViewModel> dependencyProvider2, Provider<AnalyticsService> secondDependencyProvider2) {
        return new SearchViewModelFactory(membersInjector2, dependencyProvider2, secondDependencyProvider2);
    }
}
