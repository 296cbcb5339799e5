/*
 * Declares the operations a filter screen offers for each FilteringType. The void methods issue
 * commands such as selecting, clearing, applying or closing a filter. The other methods return
 * Observable or Single streams of FilterState and related data. Subclasses can pass a
 * FilterStore.State stream to mapToFilterState. It turns each store state into a Loading or
 * Contentful view state with FilterStateMapper, and turns a stream failure into a
 * FilterState.Error with ErrorStateMapper.
 */
package app.core;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.ChoiceResponse;
import com.obvaria.food.ui.filter.FilteringType;

import java.util.Set;

public abstract class BaseFilterViewModel {
    public abstract void clearAll(FilteringType filteringType);

    public abstract Observable<FilterState> getFilterOptions(FilteringType filteringType);

    public abstract Observable<Set<ChoiceResponse>> getSelectedChoices(FilteringType filteringType);

    public abstract Observable<FilterState> applyRangeFilter(FilteringType filteringType, String from, String to);

    public abstract Single<FilterAnalyticalData> observeFilterEvents(FilteringType filteringType);

    public abstract void clearSelection(FilteringType filteringType);

    public abstract Observable<FilterState> getFilterState(FilteringType filteringType);

    public abstract void setSelectedIds(FilteringType filteringType, Set<String> ids);

    public abstract void closeFilter(FilteringType filteringType);

    public abstract Observable<FilterState> searchChoices(FilteringType filteringType, String query);

    public abstract Observable<FilterState> getFilterViewState(FilteringType filteringType);

    public abstract Observable<FilterState> applyTextFilter(FilteringType filteringType, String from, String to);

    public abstract void resetFilter(FilteringType filteringType);

    public abstract void selectAll(FilteringType filteringType);

    public abstract Observable<FilterState> searchFilterValues(FilteringType filteringType, String query);

    public abstract Single<UriLoader> observeOptions(FilteringType filteringType);

    public abstract void toggleFilter(FilteringType filteringType);

    public abstract Observable<FilterState> observeFilter(FilteringType filteringType);

    public abstract void applyFilter(FilteringType filteringType);

    /**
     * In RxJava 1, onErrorReturn replaces an upstream error with a single FilterState.Error item
     * and then completes the stream, so subscribers never receive onError. The cast is needed
     * because the raw mapper yields Object.
     */
    protected static Observable<FilterState> mapToFilterState(Observable<FilterStore.State> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "$this$transformState");
        Observable filterStates = observable.map(FilterStateMapper.INSTANCE).cast(FilterState.class).onErrorReturn(ErrorStateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(filterStates, "this.map { state -> Filt\u2026ilterViewModel.from(it) }");
        return filterStates;
    }
}
