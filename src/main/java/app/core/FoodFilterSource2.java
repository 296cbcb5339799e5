/*
 * Supplies food filter data to the base source by querying the filter API for a given filtering
 * type.
 */
package app.core;

import com.obvaria.food.network.api.FilterApi;
import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.ui.filter.FilteringType;

import rx.Observable;

public final class FoodFilterSource2 extends FoodFilterSource {
   private final FilterApi api;

    public FoodFilterSource2(FilterApi filterApi) {
      super();
      this.api = filterApi;
   }

    @Override
    protected final Observable<FoodFilterResponse> getFiltersInternal(FilteringType type) {
      // The API receives the type's name string, so a null type throws before any request is made.
      return this.api.getFilter(type.getTypeName());
   }
}
