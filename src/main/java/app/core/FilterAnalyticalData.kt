package app.core

import com.obvaria.food.network.response.ChoiceResponse

/**
 * Data class containing the analytical data that describes the state of the filter.
 */
data class FilterAnalyticalData(
    val hasChoices: Boolean = false,
    val availableQuickChoices: String? = null,
    val availableFullFilterChoices: String? = null,
    val selectedChoices: String? = null
) {
  companion object {
    /**
     * Creates a [FilterAnalyticalData] instance from the state provided from the
     * [FilterStore].
     *
     * @param state The [FilterStore.State] instance
     * @return A FilterAnalyticalData instance
     */
    fun fromState(state: FilterStore.State): FilterAnalyticalData {
      // hasChoices reflects whether the selection changed, not whether any choices exist.
      val hasChoices = state.hasSelectionChanges
      // Keys are comma-joined in map value order, for example "a,b"; an empty map gives an empty
      // string rather than null.
      val quickChoices = state.quickChoices.values.joinToString(",") { choiceResponse -> choiceResponse.choiceKey }
      val fullChoices = state.fullChoices.values.joinToString(",") { choiceResponse -> choiceResponse.choiceKey }
      // Selected keys are joined the same way, so all three strings share one format.
      val selectedChoices = state.selectedChoiceKeys.joinToString(",")

      return FilterAnalyticalData(hasChoices, quickChoices, fullChoices, selectedChoices)
    }
  }
}
