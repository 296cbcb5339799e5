/*
 * A user action that carries one dish item into the cart flow, compared and hashed by that dish
 * alone, so two actions for equal dishes count as the same action.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.DishListItem;

public final class AddItemToCart implements UserAction {
    public final DishListItem.DishItem dish;

    public AddItemToCart(DishListItem.DishItem dishItem) {
        // Rejects a null dish at construction, so dish is never null afterwards and the 0 branch
        // in hashCode is never taken.
        Intrinsics.checkParameterIsNotNull(dishItem, "dish");
        this.dish = dishItem;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof AddItemToCart) {
                AddItemToCart action = (AddItemToCart)other;
                if(Intrinsics.areEqual(this.dish, action.dish)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        DishListItem.DishItem item = this.dish;
        return item != null?item.hashCode():0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AddItemToCart(dish=");
        builder.append(this.dish);
        builder.append(")");
        return builder.toString();
    }
}
