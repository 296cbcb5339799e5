package com.obvaria.asphalt.theming

/**
 * Country theme; its identifier prefixes the illustration drawable names.
 */
enum class Theme(private val identifier: String) {
    INDONESIA("id"),
    VIETNAM("vn");

    fun getIdentifier(): String = identifier
}
