package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.ui.filter.FilteringType;

public abstract class FoodFilterSource {
  /**
   * Returns the filters, falling back to an empty {@link FoodFilterResponse} on error.
   */
  public final ReactiveStream<FoodFilterResponse> getFilters(FilteringType type) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    ReactiveStream<FoodFilterResponse> filters = getFiltersInternal(type)
        .onErrorReturn((StreamFunction) FilterResponseMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(filters, "getFiltersInternal(type)\u2026 { FoodFilterResponse() }");
    return filters;
  }

  protected abstract ReactiveStream<FoodFilterResponse> getFiltersInternal(FilteringType filteringType);
}
