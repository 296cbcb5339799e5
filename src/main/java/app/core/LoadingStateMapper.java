/*
 * Rx mapper that turns any value, ignoring it, into RestaurantAction.Dismiss.INSTANCE, shared
 * through one static INSTANCE.
 */
package app.core;

import rx.functions.Func1;

public final class LoadingStateMapper<T, R> implements Func1<T, R>
{

  public static final LoadingStateMapper INSTANCE;

  public final Object call(Object it)
  {
    return RestaurantAction.Dismiss.INSTANCE;
  }

  LoadingStateMapper()
  {
  }

  static
  {
    LoadingStateMapper instance = new LoadingStateMapper();
    INSTANCE = instance;
  }
}
