/*
 * Applies a stepper step to the view's current dish item and returns the update action the view
 * builds from it.
 */
package com.obvaria.food.ui.components.dish


import com.obvaria.food.viewmodels.copy
import rx.functions.Func1
import app.core.CartAction
import core.StepAction

class DishQuantityUpdater(
    private val view: InputDishView
) : Func1<StepAction, CartAction.ActionUpdateDish> {
    override fun call(t: StepAction): CartAction.ActionUpdateDish {
        return view.run {
            val oldQuantity = currentDishItem.quantity

            // Any action other than INCREMENT decrements.
            val newQuantity = if (t == StepAction.INCREMENT) {
                currentDishItem.quantity + 1
            } else {
                currentDishItem.quantity - 1
            }

            currentDishItem = currentDishItem.copy(
                quantity = newQuantity
            )

            // Passes the quantity from before the step, e.g. 2 then minus stores 1 and reports 2.
            buildViewState(oldQuantity)
        }
    }
}
