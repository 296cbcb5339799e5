package app.core

/**
 * Splits into lists of at most 999 elements, the SQLite limit of bound parameters, so each list
 * fits one IN (...) query.
 */
fun <T> Sequence<T>.chunked(): Sequence<List<T>> = chunked(999)
