package app.core

/**
 * Reads the section's selection flag as a function value.
 */
object SectionHasSelectedChoice : (SectionModel) -> Boolean by { it.hasSelectedChoice }
