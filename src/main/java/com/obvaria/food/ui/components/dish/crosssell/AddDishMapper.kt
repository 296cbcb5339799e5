/*
 * Ignores its input and always returns a CrossSellEvent.AddDish carrying the dish fixed at
 * construction.
 */
package com.obvaria.food.ui.components.dish.crosssell

import app.core.CrossSellEvent
import com.obvaria.food.viewmodels.DishListItem
import rx.functions.Func1

public class AddDishMapper(private val dish: DishListItem.DishItem) : Func1<Any?, CrossSellEvent> {

    override fun call(value: Any?): CrossSellEvent {
        return CrossSellEvent.AddDish(dish)
    }

}
