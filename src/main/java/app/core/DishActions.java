/*
 * Forwards dish cart actions to a CheckoutPresenter. addToCart reports ITEM_REVIEW as the source
 * and returns an Observable of TRUE at once. like maps the presenter's result to Unit through
 * ToUnitMapper.
 */
package app.core;

import com.obvaria.food.analytics.properties.SourceOfDishAddedOrRemoved;
import com.obvaria.food.viewmodels.DishListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.Observable;
import rx.Single;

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
    public Observable<Boolean> addToCart(DishListItem.DishItem dishItem, int newQuantity, boolean isCheckout, SourceOfDishAddedOrRemoved sourceOfDishAddedOrRemoved, Function0<? extends Single<Boolean>> changeResto) {
        this.workflow.changeDishQuantity(dishItem, newQuantity, SourceOfDishAddedOrRemoved.ITEM_REVIEW);
        // The emitted value is fixed and does not depend on the outcome of changeDishQuantity.
        Observable<Boolean> just = Observable.just(Boolean.TRUE);
        return just;
    }

    @Override
    public Observable<Unit> like(DishListItem.DishItem dishItem, boolean isFavorite) {
        Observable<Unit> result = this.workflow.like(dishItem, isFavorite).map(ToUnitMapper.INSTANCE);
        return result;
    }
}
