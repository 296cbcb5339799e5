/*
 * Turns a FilterStore.State into the filter screen's view state. Until data has been fetched the
 * result is Loading. After that it is a Contentful state holding the quick choices, the full
 * filter sections and a flag for whether an applied selection exists.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.ChoiceResponse;
import com.obvaria.food.network.response.FilterResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

final class FilterStateMapper<T, R> implements Func1<T, R> {
    public static final FilterStateMapper INSTANCE = new FilterStateMapper();

    @Override
    public final Object call(Object obj) {
        // The input must be a FilterStore.State; any other type fails this cast with a
        // ClassCastException.
        FilterStore.State state = (FilterStore.State) obj;
        Intrinsics.checkExpressionValueIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(state, "state");
        FilterState filterState;
        if (state.getDataFetched()) {
            Iterable<ChoiceResponse> choices = state.getQuickChoices().values();
            Intrinsics.checkParameterIsNotNull(choices, "$this$collectionSizeOrDefault");
            Collection choiceStates = new ArrayList(choices instanceof Collection ? ((Collection) choices).size() : 10);
            for (ChoiceResponse response : choices) {
                // Quick choices are marked against the applied selection only, with null as the
                // first argument to createChoice.
                choiceStates.add(FilterState.Companion.createChoice(null, response, state.getSelectedChoiceKeys()));
            }
            Iterable<FilterResponse> filters = state.getFullFilters();
            Intrinsics.checkParameterIsNotNull(filters, "$this$collectionSizeOrDefault");
            Collection filterStates = new ArrayList(filters instanceof Collection ? ((Collection) filters).size() : 10);
            // The choice of selection source is repeated for each section but gives the same set
            // for every section of one state.
            for (FilterResponse response : filters) {
                // A pending selection takes precedence over the applied one
                Set<String> selectedIds = state.getTemporarilySelectedChoiceKeys();
                if (selectedIds == null) {
                    selectedIds = state.getSelectedChoiceKeys();
                }
                filterStates.add(FilterState.Companion.createSection(response, selectedIds));
            }
            // Counts applied choices only. For example, with nothing applied and two ids
            // temporarily selected, the sections show two selected ids but hasSelection is false.
            boolean hasSelection = !state.getSelectedChoices().isEmpty();
            filterState = new FilterState.Contentful((List) choiceStates, (List) filterStates, hasSelection);
        } else {
            filterState = FilterState.Loading.INSTANCE;
        }
        return filterState;
    }
}
