/*
 * Base for filter sources. Subclasses fetch in getFiltersInternal, and getFilters wraps that
 * stream so that a failure emits one fallback response and completes, rather than reaching
 * subscribers as onError.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.FoodFilterResponse;
import com.obvaria.food.ui.filter.FilteringType;

import rx.Observable;
import rx.functions.Func1;

public abstract class FoodFilterSource {
  /**
   * Returns the filters, falling back to an empty {@link FoodFilterResponse} on error.
   */
  public final Observable<FoodFilterResponse> getFilters(FilteringType type) {
    // A null type throws here, before the subclass is called.
    Intrinsics.checkParameterIsNotNull(type, "type");
    Observable<FoodFilterResponse> filters = getFiltersInternal(type)
        .onErrorReturn(FilterResponseMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(filters, "getFiltersInternal(type)\u2026 { FoodFilterResponse() }");
    return filters;
  }

  protected abstract Observable<FoodFilterResponse> getFiltersInternal(FilteringType filteringType);
}
