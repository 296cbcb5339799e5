package app.core

/**
 * Reads a choice's selection flag as a function value.
 */
object ChoiceIsSelected : (ChoiceModel) -> Boolean by { it.isSelected }
