package app.core;

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved;
import com.obvaria.food.viewmodels.DishListItem;

/**
 * Adapts DishCartActions onto a CheckoutPresenter by delegating each call to it.
 */
public final class DishActions implements DishCartActions {
    private final CheckoutPresenter workflow;

    public DishActions(CheckoutPresenter checkoutPresenter) {
        this.workflow = checkoutPresenter;
    }

    @Override
    public void setDishNote(int adapterPosition, String notes) {
        this.workflow.setDishNote(adapterPosition, notes);
    }

    @Override
    public RxObservable<Boolean> addOrRemoveDish(DishListItem.DishItem dishItem, int newQuantity, boolean isCheckout, SourceOfDishAddedOrRemoved sourceOfDishAddedOrRemoved, Producer<? extends RxObservable<Boolean>> changeResto) {
        this.workflow.changeDishQuantity(dishItem, newQuantity, SourceOfDishAddedOrRemoved.ITEM_REVIEW);
        // The result always emits true. It does not wait for or reflect the quantity change.
        RxObservable<Boolean> just = RxObservable.just(Boolean.TRUE);
        return just;
    }

    @Override
    public RxObservable<UnitValue> updateDish(DishListItem.DishItem dishItem, boolean isFavorite) {
        // The like result is mapped to UnitValue, so callers only learn whether it completed.
        RxObservable<UnitValue> result = this.workflow.like(dishItem, isFavorite).map(ToUnitMapper.INSTANCE);
        return result;
    }
}
