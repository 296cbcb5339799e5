/*
 * A function object that maps a filter section to its choices.
 */
package app.core

object SectionChoices : (FilterSection) -> List<ChoiceViewModel> by { it.choices }
