package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.text.TextUtils
import app.core.AppType

/**
 * For "Get" a name passes when it has any non-whitespace character; other apps need more than two
 * characters, counting surrounding spaces.
 */
fun nameMinimumLength(appType: AppType): (String) -> Boolean = { name ->
    when (appType.name) {
        "Get" -> name.trim().isNotEmpty()
        else -> name.length > 2
    }
}

// Passes when the input contains at least one non-whitespace character.
fun isEmpty(): (String) -> Boolean = {
    it.isNotBlank()
}

/**
 * Length is counted on the raw string, so spaces or a leading plus sign count toward the range.
 */
fun phoneNumberLength(appType: AppType): (String) -> Boolean = {
    val length = it.length
    when (appType.name) {
        "Gojek" -> length in 9..14
        "Get" -> length in 9..10
        "Obrivia" -> length in 9..12
        else -> length in 9..14
    }
}

/**
 * Empty or non-digit input fails before parsing, so toInt only sees non-empty digit strings.
 */
fun phoneNumberPrefix(appType: AppType): (String) -> Boolean = {
    if (it.isEmpty() || TextUtils.isDigitsOnly(it).not()) false else {
        // The whole number is compared below, so the default branch passes only for the exact
        // values 2, 6, 7 or 8.
        val phoneNumber = it.toInt()
        when (appType.name) {
            "Gojek" -> phoneNumber != 0 && phoneNumber != 1
            "Get" -> true
            "Obrivia" -> true
            else -> (phoneNumber == 2 || phoneNumber == 6 || phoneNumber == 7 || phoneNumber == 8)
        }
    }
}
