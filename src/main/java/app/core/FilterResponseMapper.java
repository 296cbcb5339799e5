/*
 * Error handler for Rx that ignores the thrown error and always returns a new FoodFilterResponse
 * from its byte constructor.
 */
package app.core;

import com.obvaria.food.network.response.FoodFilterResponse;

import rx.functions.Func1;

final class FilterResponseMapper<T, R> implements Func1 {
  public static final FilterResponseMapper INSTANCE = new FilterResponseMapper<>();

  FilterResponseMapper() {
  }

  @Override public final Object call(Object memory) {
    return new FoodFilterResponse((byte) 0);
  }
}
