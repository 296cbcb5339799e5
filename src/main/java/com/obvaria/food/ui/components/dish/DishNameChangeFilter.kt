/*
 * Lets through only names differing from the view's current dish name.
 */
package com.obvaria.food.ui.components.dish


import rx.functions.Func1
class DishNameChangeFilter(
    private val view: InputDishView
) : Func1<String, Boolean> {
    override fun call(name: String) = view.currentDishItem.name != name
}
