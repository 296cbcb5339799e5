/*
 * Fetches the customer's order history from the network service and delivers it to a callback on
 * the Android main thread. The request runs on the IO scheduler. OrdersHistorySubscriber turns the
 * emitted list into a JSONArray for onSuccess, or calls onFailure when the request fails. The
 * returned Subscription lets the caller stop delivery, for example when a screen closes.
 */
package app.core;


import rx.schedulers.Schedulers;
import android.app.Application;

import com.obvaria.orders.ui.OrdersNetworkService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class OrdersHistoryLoader {
  final Application application;

  private final TippingExperimentConfig orderFeatureFlags;

  private final OrderPersistence ordersPersistence;

  private final String customerId;

  private final OrdersNetworkService ordersNetworkService;

  @Inject
  public OrdersHistoryLoader(NetworkClient networkClient, Application application, TippingExperimentConfig orderFeatureFlags, OrderPersistence ordersPersistence, String customerId) {
    Intrinsics.checkParameterIsNotNull(networkClient, "networkClient");
    Intrinsics.checkParameterIsNotNull(application, "application");
    Intrinsics.checkParameterIsNotNull(orderFeatureFlags, "orderFeatureFlags");
    Intrinsics.checkParameterIsNotNull(ordersPersistence, "ordersPersistence");
    Intrinsics.checkParameterIsNotNull(customerId, "customerId");
    this.application = application;
    this.orderFeatureFlags = orderFeatureFlags;
    this.ordersPersistence = ordersPersistence;
    this.customerId = customerId;
    // The service is created once per loader, so every fetch from this instance reuses it.
    this.ordersNetworkService = networkClient.create(OrdersNetworkService.class);
  }

  public final Subscription fetchOrdersHistory(OrdersHistoryCallback callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    // customerId is final and set at construction, so one loader always asks for the same
    // customer's history.
    Observable<ArrayList<Object>> observable = this.ordersNetworkService.getOrdersHistoryByCustomerId(this.customerId);
    // subscribeOn moves the request off the calling thread; observeOn moves the callbacks onto the
    // main thread, so callbacks can touch views.
    Observable<ArrayList<Object>> observable1 = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    return observable1.subscribe(new OrdersHistorySubscriber(callback));
  }

  /**
   * onSuccess may throw JSONException, which OrdersHistorySubscriber rethrows without declaring
   * it.
   */
  public interface OrdersHistoryCallback {
    void onFailure();

    void onSuccess(JSONArray orders) throws JSONException;
  }
}
