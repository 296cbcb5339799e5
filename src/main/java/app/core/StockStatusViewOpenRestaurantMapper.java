/*
 * Rx mapper that ignores its input and emits an ActionOpenRestaurantHome built from the held
 * model's restaurant id and order status name.
 */
package app.core;

import com.obvaria.food.viewmodels.ReorderCardViewModel;

import rx.functions.Func1;

public final class StockStatusViewOpenRestaurantMapper<T, R> implements Func1<T, R> {
    private ReorderCardViewModel model;

    public StockStatusViewOpenRestaurantMapper(ReorderCardViewModel model) {
        this.model = model;
    }

    @Override
    public final Object call(Object obj) {
        return new ActionOpenRestaurantHome(this.model.restaurantId, this.model.orderStatus.orderStatusName);
    }
}
