/*
 * Ignores the event value and builds an edit-note action from the view's position, note and
 * current dish.
 */
package com.obvaria.food.ui.components.dish


import rx.functions.Func1
import app.core.CartAction
class DishNoteMapper(
    private val view: InputDishView
) : Func1<Any, CartAction.ActionEditNote> {
    override fun call(t: Any?): CartAction.ActionEditNote {
        return CartAction.ActionEditNote(view.position, view.currentDishItem.note, view.currentDishItem)
    }
}
