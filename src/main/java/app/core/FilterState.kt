/*
 * Models the filter screen as loading, loaded content or failure, and builds content view models
 * from network responses. createSection maps each response choice through createChoice with the
 * same set of selected keys. So a choice's isSelected and its section's hasSelectedChoices both
 * come from membership of the choice key in that one set.
 */
package app.core

import com.obvaria.food.network.response.ChoiceResponse
import com.obvaria.food.network.response.FilterResponse
import com.obvaria.foodcomponent.common.FilterSectionType

sealed class FilterState {
  object Loading : FilterState()
  data class Contentful(
      val quickChoices: List<ChoiceViewModel>,
      val fullFilterSection: List<FilterSection>,
      val hasSelectedChoice: Boolean
  ) : FilterState() {
    /** The selected choice keys of the quick and full filters, comma-joined (for analytics). */
    fun getSelectedFilters(): String =
        (quickChoices + fullFilterSection.flatMap { it.choices })
            .filter { it.isSelected }
            .map { it.choiceId }
            .distinct()
            .joinToString(",")
  }

  data class Error(
    val cause: Throwable
  ) : FilterState()

  companion object {
    fun createChoice(
        sectionKey: String?,
        it: ChoiceResponse,
        selectedChoices: Set<String>
    ): ChoiceViewModel =
        ChoiceViewModel(
            it.choiceKey,
            sectionKey?.takeUnless { it.isBlank() } ?: it.sectionKey,
            mapOf(true to it.iconSelectedUrl, false to it.iconUrl),
            it.label,
            selectedChoices.contains(it.choiceKey)
        )

    fun createSection(
        it: FilterResponse,
        selectedChoices: Set<String>
    ): FilterSection =
        FilterSection(
            FilterSectionType.Companion.fromId(it.typeId),
            it.choices.map { choice -> createChoice(it.sectionKey, choice, selectedChoices) },
            it.choices.any { selectedChoices.contains(it.choiceKey) },
            it.sectionTitle
        )
  }
}
