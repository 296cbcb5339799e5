/*
 * RxJava mapping function that turns each emitted Boolean into an ActionDishLiked action for the
 * one DishItem captured at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import com.obvaria.food.viewmodels.DishListItem;

public final class DishSelectionFunc<T, R> implements Func1<T, R> {
    private DishListItem.DishItem dishItem;

    public DishSelectionFunc(DishListItem.DishItem dishItem) {
        this.dishItem = dishItem;
    }

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        DishListItem.DishItem dishItem = this.dishItem;
        // A null emission throws here instead of being unboxed. For example, true for dish D
        // yields ActionDishLiked(D, true).
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        return new DishAction.ActionDishLiked(dishItem, bool.booleanValue());
    }
}
