package app.core

/**
 * Returns a choice's identifier as a function value.
 */
object ChoiceId : (ChoiceModel) -> String by { it.choiceId }
