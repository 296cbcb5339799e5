/*
 * Keeps the loaded filter data and the choice selections in one immutable State value, and each
 * mutator swaps in a copy and returns it. Every assignment to _state goes through the observable
 * delegate into a BehaviorSubject, so observers see the newest state, sampled every 100 ms.
 * Selections live in two sets: a committed set and a nullable pending set. Pending edits start
 * from the pending set, or from the committed set when it is null, and startBatch moves the
 * pending set into the committed set. setFilterResponse is meant to run on an empty selection and
 * only warns otherwise.
 */
package app.core


import rx.schedulers.Schedulers
import com.obvaria.food.network.response.FoodFilterResponse
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Observable
import rx.subjects.BehaviorSubject
class FilterStateStoreImpl @Inject constructor() : FilterStore {
    /**
     * Seeded with a default State because the delegate's callback fires only on assignment, not
     * for its initial value.
     */
    private val _stateUpdateSubject = BehaviorSubject.create(FilterStore.State())

    /**
     * Fires on every assignment, even one that leaves the state equal, so each mutator call emits
     * once.
     */
    private var _state by Delegates.observable(FilterStore.State()) { _, _, newValue ->
        _stateUpdateSubject.onNext(newValue)
    }

    override val state: FilterStore.State
        get() = _state


    /**
     * sample emits only the latest state in each 100 ms window, on the io scheduler, so bursts of
     * mutations reach observers as their last state, and windows with no change emit nothing.
     */
    override val observeState: Observable<FilterStore.State> get() {
        return _stateUpdateSubject.asObservable()
                .sample(DEBOUNCE_ACTION_TIME_MILLIS, TimeUnit.MILLISECONDS, Schedulers.io())
    }

    override fun setFilterResponse(response: FoodFilterResponse): FilterStore.State {
        val filtersResponse = response.merchantFilter
        if (_state.selectedChoiceKeys.isNotEmpty()) {
            Logger.warn("Populating new filters data to a store with an existing selection set. You might want to call `resetChoiceSelection()` first.")
        }
        // Existing selections are kept; choices are keyed by choiceKey, and on a duplicate key
        // associateBy keeps the later entry.
        _state = _state.copy(
                dataFetched = true,
                fullFilters = filtersResponse.fullFilters,
                fullChoices = filtersResponse.fullFilters.flatMap { it.choices }.associateBy { it.choiceKey },
                quickChoices = filtersResponse.quickFilters.associateBy { it.choiceKey }
        )
        return _state
    }

    override fun selectChoice(key: String): FilterStore.State {
        if (_state.allChoiceEntries.map { it.key }.none { it == key }) {
            Logger.warn("The choice with key '$key' wasn't found. Ignoring deselection.")
            return _state
        }
        // With committed {a,b} and no pending set, selectChoice("a") leaves pending {b} and
        // committed {a,b}.
        val newSelection = _state.temporarilySelectedChoiceKeys ?: _state.selectedChoiceKeys
        _state = _state.copy(temporarilySelectedChoiceKeys = newSelection.minus(key))
        return _state
    }

    /**
     * Edits the committed set, where true adds and false removes; with committed {a,b} and
     * {a:false, c:true} the result is {b,c}. Keys are not checked against allChoiceEntries.
     */
    override fun replaceSelections(selection: Map<String, Boolean>): FilterStore.State {
        val existingChoices = _state.selectedChoiceKeys.toMutableSet()
        selection.entries.forEach {
            if (it.value) {
                existingChoices.add(it.key)
            } else {
                existingChoices.remove(it.key)
            }
        }
        _state = _state.copy(selectedChoiceKeys = existingChoices)
        return _state
    }

    /**
     * Same merge as replaceSelections, but on the pending set, leaving the committed set alone.
     */
    override fun applySelections(selection: Map<String, Boolean>): FilterStore.State {
        val existingChoices = (_state.temporarilySelectedChoiceKeys ?: _state.selectedChoiceKeys).toMutableSet()
        selection.entries.forEach {
            if (it.value) {
                existingChoices.add(it.key)
            } else {
                existingChoices.remove(it.key)
            }
        }
        _state = _state.copy(temporarilySelectedChoiceKeys = existingChoices)
        return _state
    }

    override fun removeSelection(key: String): FilterStore.State {
        if (_state.allChoiceEntries.map { it.key }.none { it == key }) {
            Logger.warn("The choice with key '$key' wasn't found. Ignoring deselection.")
            return _state
        }
        val newSelection = _state.selectedChoiceKeys.toMutableSet()
        newSelection.remove(key)
        _state = _state.copy(selectedChoiceKeys = newSelection)
        return _state
    }

    /**
     * Clears only the committed set; a pending set survives.
     */
    fun resetChoiceSelection(): FilterStore.State {
        _state = _state.copy(selectedChoiceKeys = emptySet())
        return _state
    }

    /**
     * Applies all selections stored in the changeset to the done set
     */
    override fun startBatch(): FilterStore.State {
        // With no pending set the state is returned unchanged; otherwise the pending set replaces
        // the committed set and pending goes back to null.
        val newSelection = _state.temporarilySelectedChoiceKeys
        if (newSelection == null) {
            Logger.warn("No temporary selections present. Ignoring commit.")
            return _state
        }
        _state = _state.copy(
                temporarilySelectedChoiceKeys = null,
                selectedChoiceKeys = newSelection
        )
        return _state
    }

    override fun clearAll(): FilterStore.State {
        // An empty set, not null, so a later startBatch commits an empty selection; reset instead
        // sets null, which makes startBatch a no-op.
        _state = _state.copy(temporarilySelectedChoiceKeys = setOf())
        return _state
    }

    override fun reset(): FilterStore.State {
        _state = _state.copy(temporarilySelectedChoiceKeys = null)
        return _state
    }

    override fun endBatch(): FilterStore.State {
        _state = _state.copy(isBatchModifyingSelections = false)
        return _state
    }

    override fun commit(): FilterStore.State {
        _state = _state.copy(isBatchModifyingSelections = true)
        return _state
    }

    override fun clearSelections(): FilterStore.State {
        // Replaces the whole state with the default, so the fetched filters and dataFetched are
        // dropped too.
        _state = FilterStore.State()
        return _state
    }

    override fun selectAll(): FilterStore.State {
        _state = _state.copy(isBatchModifyingSelections = false)
        return _state
    }

    override fun deselectChoice(key: String): FilterStore.State {
        if (_state.allChoiceEntries.map { it.key }.none { it == key }) {
            Logger.warn("The choice with key '$key' wasn't found. Ignoring selection.")
            return _state
        }
        val selections = _state.selectedChoiceKeys
        // Adds to the committed set, after the same key lookup the other single-key methods use.
        _state = _state.copy(selectedChoiceKeys = selections.plus(key))
        return _state
    }

    override fun selectChoices(keys: Set<String>): FilterStore.State {
        // No lookup here, so unknown keys are added as given.
        _state = _state.copy(selectedChoiceKeys = _state.selectedChoiceKeys.plus(keys))
        return _state
    }

    override fun toggleChoice(key: String): FilterStore.State {
        if (_state.allChoiceEntries.map { it.key }.none { it == key }) {
            Logger.warn("The choice with key '$key' wasn't found. Ignoring selection.")
            return _state
        }
        // Change the temporary selection set
        val selections = _state.temporarilySelectedChoiceKeys ?: _state.selectedChoiceKeys
        // Adding a key already present leaves the set unchanged.
        _state = _state.copy(temporarilySelectedChoiceKeys = selections.plus(key))
        return _state
    }

    private val DEBOUNCE_ACTION_TIME_MILLIS: Long = 100
}
