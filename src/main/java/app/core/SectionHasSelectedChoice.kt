/*
 * A function object that reports whether a filter section has selected choices.
 */
package app.core

object SectionHasSelectedChoice : (FilterSection) -> Boolean by { it.hasSelectedChoices }
