/*
 * Dagger factory that produces a FilterInteractor. Each get call builds a new instance from three
 * provider values: a map from FilteringType to FoodFilterSource, a map from FilteringType to
 * FilterStore, and the AnalyticsService. The members injector then runs on the finished object.
 * Providers are read on every call, so whether instances share maps depends on how those providers
 * are scoped.
 */
package app.core;

import com.obvaria.food.ui.filter.FilteringType;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory {
    private static boolean assertionsDisabled = !FilterPresenterFactory.class.desiredAssertionStatus();
    /**
     * Runs after construction, so injected fields of FilterInteractor are not yet set while its
     * constructor runs.
     */
    private final MembersInjector<FilterInteractor> presenterInjector;
    private final Provider<Map<FilteringType, FoodFilterSource>> filterStatesProvider;
    private final Provider<Map<FilteringType, FilterStore>> filterStateMapProvider;
    private final Provider<AnalyticsService> analyticsProvider;

    @Override
    public final Object get() {
        MembersInjector<FilterInteractor> membersInjector = this.presenterInjector;
        FilterInteractor filterPresenter = new FilterInteractor(this.filterStatesProvider.get(), this.filterStateMapProvider.get(), this.analyticsProvider.get());
        // Must follow construction, because it fills fields on an object that already exists.
        membersInjector.injectMembers(filterPresenter);
        return filterPresenter;
    }

    /**
     * Private, so instances come only from create. Each argument is null-checked only when
     * assertions are enabled; with them off, a null provider is stored and the first get call
     * fails with a NullPointerException.
     */
    private FilterPresenterFactory(MembersInjector<FilterInteractor> membersInjector, Provider<Map<FilteringType, FoodFilterSource>> filterStatesProvider, Provider<Map<FilteringType, FilterStore>> filterStateMapProvider, Provider<AnalyticsService> analyticsProvider) {
        if (!assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.presenterInjector = membersInjector;
        if (!assertionsDisabled && filterStatesProvider == null) {
            throw new AssertionError();
        }
        this.filterStatesProvider = filterStatesProvider;
        if (!assertionsDisabled && filterStateMapProvider == null) {
            throw new AssertionError();
        }
        this.filterStateMapProvider = filterStateMapProvider;
        if (!assertionsDisabled && analyticsProvider == null) {
            throw new AssertionError();
        }
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Takes the injector and the three providers in the same order the constructor expects and
     * returns them as a Factory of FilterInteractor.
     */
    public static Factory<FilterInteractor> create(MembersInjector<FilterInteractor> membersInjector, Provider<Map<FilteringType, FoodFilterSource>> filterStatesProvider, Provider<Map<FilteringType, FilterStore>> filterStateMapProvider, Provider<AnalyticsService> analyticsProvider) {
        return new FilterPresenterFactory(membersInjector, filterStatesProvider, filterStateMapProvider, analyticsProvider);
    }
}
