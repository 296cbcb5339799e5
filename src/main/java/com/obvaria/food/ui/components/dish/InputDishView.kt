package com.obvaria.food.ui.components.dish

import com.obvaria.food.viewmodels.copy
import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obvaria.food.viewmodels.DishListItem.DishItem
import com.obrivia.app.R
import app.core.CartAction
import app.core.Inject
import app.core.LocalConfig
import app.core.StringUtils
import kotlinx.android.synthetic.main.layout_food_dish_input.view.*

class InputDishView(context: Context) : LinearLayout(context) {

    @Inject
    lateinit var localConfig: LocalConfig

    // Must be set before buildViewState or any mapper runs, or access throws.
    lateinit var currentDishItem: DishItem

    init {
        val app = (context as Activity).application as GoFoodDepsProvider

        app.foodBaseComponent()
            .restaurantHomeComponent(RestaurantHomeModule())
            .inject(this)

        inflate(context, R.layout.layout_food_dish_input, this)
        orientation = LinearLayout.VERTICAL
    }

    // Passed into every update and note action so the receiver can locate this row.
    var position: Int = 0

    /**
     * Refreshes the notes button and the stepper for the current dish and builds the update action.
     *
     * @param preClickItemQuantity -> always the quantity BEFORE the action
     *
     * ex:
     * prevQuantity -> 0 action (plus) -> outgoingQuantity -> 1
     * prevQuantity -> 2 action (minus) -> outgoingQuantity -> 1
     *
     */
    fun buildViewState(preClickItemQuantity: Int): CartAction.ActionUpdateDish {
        //makes sure that if either feild is wiped out, then the
        //outgoing quantity is 0 so that we don't create a dish object that doesn't exist
        if (StringUtils.isEmpty(currentDishItem.name) || currentDishItem.price == 0.0) {
            // An empty name or a zero price forces the quantity to 0, so an incomplete dish is
            // never sent with units.
            currentDishItem = currentDishItem.copy(quantity = 0)
        }

        // This reads the quantity after the reset above, so the order matters.
        btnNotes.visibility = if (currentDishItem.quantity > 0) VISIBLE else GONE
        btnNotes.setEditNoteIcon(currentDishItem)

        btnStepper.count = currentDishItem.quantity
        // A negative price also leaves the stepper disabled, though only zero resets the quantity.
        btnStepper.isEnabled = !StringUtils.isEmpty(currentDishItem.name) && currentDishItem.price > 0.0

        return CartAction.ActionUpdateDish(position, currentDishItem, preClickItemQuantity)
    }
}
