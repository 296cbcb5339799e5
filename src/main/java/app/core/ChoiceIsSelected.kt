/*
 * A function object that reports whether a choice view model is selected.
 */
package app.core

object ChoiceIsSelected : (ChoiceViewModel) -> Boolean by { it.isSelected }
