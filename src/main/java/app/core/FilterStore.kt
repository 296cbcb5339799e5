/*
 * Declares a store of filter choices whose state is an immutable State value. Each operation
 * returns a State, and observeState exposes states as an Observable. State keeps quick and full
 * choice maps and the selected keys, and from these it derives the selected choices and a
 * selection map keyed by URL part.
 */
package app.core

import com.obvaria.food.network.response.ChoiceResponse
import com.obvaria.food.network.response.FilterResponse
import com.obvaria.food.network.response.FoodFilterResponse
import rx.Observable

interface FilterStore {
    data class State(
            val dataFetched: Boolean = false,
            val selectedChoiceKeys: Set<String> = emptySet(),
            val temporarilySelectedChoiceKeys: Set<String>? = null,
            val fullFilters: List<FilterResponse> = emptyList(),
            val quickChoices: Map<String, ChoiceResponse> = emptyMap(),
            val fullChoices: Map<String, ChoiceResponse> = emptyMap(),
            val isBatchModifyingSelections: Boolean = false) {

        private object KeySelector : (Map.Entry<String, ChoiceResponse>) -> String {
            override fun invoke(entry: Map.Entry<String, ChoiceResponse>): String {
                return entry.key
            }
        }

        /**
         * Quick entries come first, and distinct drops an entry only when both its key and its
         * value match, so one key holding two different choices appears twice.
         */
        val allChoiceEntries: Sequence<Map.Entry<String, ChoiceResponse>>
            get() {
                val quickChoicesSequence = quickChoices.entries.asSequence()
                val fullChoiceSequence = fullChoices.entries.asSequence()
                return sequenceOf(quickChoicesSequence, fullChoiceSequence).flatten().distinct()
            }

        private val allChoices: Set<ChoiceResponse>
            get() = allChoiceEntries.map { it.value }.toSet()

        /**
         * This matches on each choice's own choiceKey, not on the map key it is stored under.
         */
        val selectedChoices: Set<ChoiceResponse>
            get() = allChoices.filter { selectedChoiceKeys.contains(it.choiceKey) }.toSet()

        // Maps each choice's URL part to whether the choice is selected
        val choiceSelectionMap: Map<String, Boolean>
            get() = allChoices.associateWith { selectedChoices.contains(it) }.mapKeys {
                it.key.urlPart
            }

        /**
         * This is true when quickChoices has a key and value pair that fullChoices lacks, so quick
         * {a=X} with full {a=X, b=Y} gives false.
         */
        val hasSelectionChanges: Boolean
            get() = (quickChoices.entries - fullChoices.entries).isNotEmpty()
    }

    val state: State

    val observeState: Observable<State>

    fun reset(): State

    fun setFilterResponse(foodFilterResponse: FoodFilterResponse): State

    fun toggleChoice(key: String): State
    fun selectChoice(key: String): State
    fun deselectChoice(key: String): State
    fun selectChoices(keys: Set<String>): State
    fun selectAll(): State
    fun clearSelections(): State
    fun clearAll(): State

    fun applySelections(selectionMap: Map<String, Boolean>): State
    fun replaceSelections(selectionMap: Map<String, Boolean>): State
    fun removeSelection(key: String): State

    fun startBatch(): State
    fun endBatch(): State

    fun commit(): State
}
