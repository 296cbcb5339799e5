/*
 * Turns the order list from the history request into a JSONArray by writing it out with Gson and
 * parsing the text back, then hands the array to the callback. A request error reaches the
 * callback as onFailure; completion is ignored.
 */
package app.core;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

import rx.Subscriber;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersHistorySubscriber extends Subscriber<ArrayList<?>> {
  private OrdersHistoryLoader.OrdersHistoryCallback callback;

  OrdersHistorySubscriber(OrdersHistoryLoader.OrdersHistoryCallback callback) {
    super();
    this.callback = callback;
  }

  @Override
  public void onNext(ArrayList<?> orders) {
    try {
      Intrinsics.checkParameterIsNotNull(orders, "orders");
      // The list-of-Object token tells Gson which type to write the list as.
      String json = new Gson().toJson(orders, new OrdersListTypeToken().getType());
      JSONArray array = new JSONArray(json);
      this.callback.onSuccess(array);
    } catch (Throwable throwable) {
      // Any failure, including a JSONException thrown by the callback, is rethrown as the same
      // object rather than wrapped.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    this.callback.onFailure();
  }

  // Lets checked exceptions such as JSONException propagate without being declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
