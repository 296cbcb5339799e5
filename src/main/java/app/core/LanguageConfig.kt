package app.core

/**
 * The languages the app offers ([languages], shown in the language pickers) and the labelled
 * choices for the language settings ([selectedLocales]), handed to [AuthApp.initialize].
 */
class LanguageConfig(
    val languages: List<Language>,
    val selectedLocales: List<LanguageSelection>
)
