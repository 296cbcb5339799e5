package app.core

/**
 * Returns the section's choice list as a function value.
 */
object SectionChoices : (SectionModel) -> List<ChoiceModel> by { it.choices }
