/*
 * Lets through only prices differing exactly from the view's current dish price.
 */
package com.obvaria.food.ui.components.dish


import rx.functions.Func1
class DishPriceChangeFilter(
    private val view: InputDishView
) : Func1<Double, Boolean> {
    override fun call(price: Double) = view.currentDishItem.price != price
}
