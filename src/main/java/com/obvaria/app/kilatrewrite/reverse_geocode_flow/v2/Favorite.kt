/*
 * Holds a saved favorite place's id, display name and address.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

data class Favorite(val id: String, val name: String, val address: String)
