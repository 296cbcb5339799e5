/*
 * A function object that maps a choice view model to its choiceId.
 */
package app.core

object ChoiceId : (ChoiceViewModel) -> String by { it.choiceId }
