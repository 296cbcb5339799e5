package com.obvaria.app.kilatrewrite

/**
 * Holds contact data
 * *
 * @property name Contact Name
 * *
 * @property phoneNumber Contact Phone Number
 *
 */
data class Contact(val name: String, val phoneNumber: String)
