/*
 * Rx mapper that turns any value, ignoring it, into RestaurantAction.Refresh.INSTANCE, shared
 * through one static INSTANCE.
 */
package app.core;

import rx.functions.Func1;

public final class EmptyStateMapper<T, R> implements Func1<T, R>
{

  public static final EmptyStateMapper INSTANCE;

  public final Object call(Object it)
  {
    return RestaurantAction.Refresh.INSTANCE;
  }

  EmptyStateMapper()
  {
  }

  static
  {
    EmptyStateMapper roundTrip = new EmptyStateMapper();
    INSTANCE = roundTrip;
  }
}
