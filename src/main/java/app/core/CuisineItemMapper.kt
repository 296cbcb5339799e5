/*
 * Maps any emitted item to an ActionCuisine for the held cuisine's category code, ignoring the
 * input.
 */
package app.core

import com.obvaria.food.ui.home.cuisine.CuisineContract
import rx.functions.Func1

internal class CuisineItemMapper<T : Any, R>(private val cuisine: CuisineContract.Cuisine) : Func1<T, R> {
    override fun call(it: T): R {
        return ActionCuisine(cuisine.categoryCode) as R
    }
}
