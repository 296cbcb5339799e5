package app.core

/** The string itself, or "" when it is null. */
fun String?.emptyIfNull(): String = this ?: ""
