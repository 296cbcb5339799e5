package app.core

/** View-model of a single selectable filter choice. */
data class ChoiceViewModel(
  val choiceId: String,
  val sectionKey: String = "",
  val iconUrl: Map<Boolean, String> = emptyMap(),
  val label: String,
  val isSelected: Boolean,
  private val onSelectionToggled: ((String) -> Unit)? = null
)
