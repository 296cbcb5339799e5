package app.core;

import com.obvaria.food.network.response.FoodFilterResponse;

final class FilterResponseMapper<T, R> implements StreamFunction {
  public static final FilterResponseMapper INSTANCE = new FilterResponseMapper<>();

  FilterResponseMapper() {
  }

  @Override public final Object call(Object memory) {
    return new FoodFilterResponse((byte) 0);
  }
}
