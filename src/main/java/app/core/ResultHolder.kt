/*
 * Holds a tag and a value and links to a next holder, forming a singly linked chain;
 * CuisineTextExtractor maps a cuisine to its text.
 */
package app.core


import com.obvaria.food.network.response.CuisineV4

/**
 * Instances come from this class and ParamsBuilder.
 */
class ResultHolder internal constructor() {

    object CuisineTextExtractor : Function1<CuisineV4, String> {
        override fun invoke(cuisineV4: CuisineV4): String {
            return cuisineV4.text
        }
    }

    var tag: String? = null
    var value: Any? = null
    var next: ResultHolder? = null
}
