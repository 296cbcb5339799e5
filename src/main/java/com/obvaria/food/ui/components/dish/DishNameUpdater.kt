/*
 * Writes a new name into the view's dish item and returns the view's rebuilt update action.
 */
package com.obvaria.food.ui.components.dish


import com.obvaria.food.viewmodels.copy
import rx.functions.Func1
import app.core.CartAction
class DishNameUpdater(
    private val view: InputDishView
) : Func1<String, CartAction.ActionUpdateDish> {
    override fun call(name: String): CartAction.ActionUpdateDish {
        view.currentDishItem = view.currentDishItem.copy(name = name)
        // The quantity is unchanged, so it also serves as the before-action quantity.
        return view.buildViewState(view.currentDishItem.quantity)
    }
}
