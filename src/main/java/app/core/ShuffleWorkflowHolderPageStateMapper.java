/*
 * flatMap function for the shuffle load stream. For each emitted list state, it reads the page
 * title at once and returns an Observable that builds the matching page state only when
 * subscribed. The holder and request parameters it keeps are what the callable uses to choose the
 * empty-state type and read the feature flag.
 */
package app.core;

import rx.functions.Func1;

import rx.Observable;

import com.obvaria.food.ui.restaurants.RestaurantsParams;

public final class ShuffleWorkflowHolderPageStateMapper<T, R> implements Func1 {
    final ShuffleWorkflowHolder holder;
    final RestaurantsParams params;

    public ShuffleWorkflowHolderPageStateMapper(ShuffleWorkflowHolder shuffleWorkflowHolder, RestaurantsParams restaurantsParams) {
        this.holder = shuffleWorkflowHolder;
        this.params = restaurantsParams;
    }

    @Override
    public final Object call(Object obj) {
        ListState listState = (ListState) obj;
        String pageTitle = listState.getPageTitle();
        // fromCallable delays building the page state, and therefore the feature-flag read, until
        // subscription.
        return Observable.fromCallable(new ShuffleWorkflowHolderPageStateCallable(this, listState, pageTitle));
    }
}
