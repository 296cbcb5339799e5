/*
 * A function object that maps a CuisineV4 response to its text.
 */
package app.core

import com.obvaria.food.network.response.CuisineV4

object CuisineTextFunction : (CuisineV4) -> String by { it.text }
