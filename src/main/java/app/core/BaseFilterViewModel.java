package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.ChoiceResponse;
import com.obvaria.food.ui.filter.FilteringType;

import java.util.Set;

public abstract class BaseFilterViewModel {
    public abstract void clearAll(FilteringType filteringType);

    public abstract WH<FilterState> getFilterOptions(FilteringType filteringType);

    public abstract WH<Set<ChoiceResponse>> observeSelectedChoices(FilteringType filteringType);

    public abstract WH<FilterState> applyRangeFilter(FilteringType filteringType, String from, String to);

    public abstract WP<FilterAnalyticalData> getFilterAnalyticalData(FilteringType filteringType);

    public abstract void clearSelection(FilteringType filteringType);

    public abstract WH<FilterState> observeOptions(FilteringType filteringType);

    public abstract void setSelectedIds(FilteringType filteringType, Set<String> ids);

    public abstract void closeFilter(FilteringType filteringType);

    public abstract WH<FilterState> searchChoices(FilteringType filteringType, String query);

    public abstract WH<FilterState> getFilterViewState(FilteringType filteringType);

    public abstract WH<FilterState> updateRangeFilter(FilteringType filteringType, String from, String to);

    public abstract void resetFilter(FilteringType filteringType);

    public abstract void selectAll(FilteringType filteringType);

    public abstract WH<FilterState> searchFilterValues(FilteringType filteringType, String query);

    public abstract WP<FilterResult> applyFilter(FilteringType filteringType);

    public abstract void toggleFilter(FilteringType filteringType);

    public abstract WH<FilterState> observeFilterState(FilteringType filteringType);

    public abstract void discardChanges(FilteringType filteringType);

    protected static WH<FilterState> mapToFilterState(WH<FilterStore.State> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "$this$transformState");
        WH filterStates = observable.ˎ((Func1) FilterStateMapper.INSTANCE).ˊ(FilterState.class).ᐝ((Func1) ErrorStateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(filterStates, "this.map { state -> Filt\u2026ilterViewModel.from(it) }");
        return filterStates;
    }
}
