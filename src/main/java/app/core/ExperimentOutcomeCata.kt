package app.core

/**
 * Folds an outcome to the Boolean property [key]: a success gives its value (a missing or
 * non-Boolean value gives [defaultValue]), a failure gives [defaultValue].
 */
fun ExperimentResult.ExperimentOutcome?.cata(key: String, defaultValue: Boolean): Boolean =
    when (this) {
        is ExperimentResult.ExperimentOutcome.ExperimentSuccess -> properties[key] as? Boolean ?: defaultValue
        else -> defaultValue
    }
