package app.core;

import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.ui.filter.FilteringType;

import rx.Observable;

/**
 * Filter source used while the remote filters are switched off: it asks no API and gives an empty
 * filter list for every type.
 */
public final class DefaultFoodFilterSource extends FoodFilterSource {
    @Override
    protected final Observable<FoodFilterResponse> getFiltersInternal(FilteringType filteringType) {
        return Observable.just(new FoodFilterResponse());
    }
}
