/*
 * Counts whitespace-separated words after trimming; null gives null, blank gives 0.
 */
package com.obvaria.app.kilatrewrite.extensions

fun String?.countWords(): Int? {
    val trimmedString = this?.trim()

    if (trimmedString?.isEmpty() == true) {
        return 0
    }

    return trimmedString?.split("\\s+".toRegex())?.size
}
