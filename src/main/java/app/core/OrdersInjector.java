/*
 * Declares the orders feature's injection entry points, one per screen or handler type whose
 * fields must be filled. It also declares the builder that gathers the inputs an implementation
 * needs. In OrdersComponent, every builder setter rejects null, and build fails until all nine
 * inputs are set.
 */
package app.core;

import android.app.Application;

import com.obvaria.orders.deps.OrdersModule;
import com.obvaria.orders.dfs.OrderSummaryProductComponent;
import com.obvaria.orders.dfs.RatingsHandler;
import com.obvaria.orders.ui.history.HistoryOrdersActivity;
import com.obvaria.orders.ui.ongoing.OngoingOrdersView;
import com.obvaria.orders.ui.ordersummary.OrderSummaryView;
import com.obvaria.orders.ui.rating.RatingView;
import com.obvaria.orders.ui.tab.OrdersTabView;

public interface OrdersInjector {
  void injectRatingsHandler(RatingsHandler ratingsHandler);

  void injectOngoingOrdersView(OngoingOrdersView ongoingOrdersView);

  void injectOrderSummaryView(OrderSummaryView orderSummaryView);

  void injectOrderSummaryProductComponent(OrderSummaryProductComponent orderSummaryProductComponent);

  void injectOrdersTabView(OrdersTabView ordersTabView);

  void injectHistoryOrdersActivity(HistoryOrdersActivity historyOrdersActivity);

  void injectRatingView(RatingView ratingView);

  /**
   * Each setter returns the builder, so calls can be chained in any order before build.
   */
  interface OrdersInjectorBuilder {
    OrdersInjectorBuilder setOrdersModule(OrdersModule ordersModule);

    OrdersInjectorBuilder setNetworkClient(NetworkClient networkClient);

    OrdersInjectorBuilder setEventTracker(EventTracker eventTracker);

    OrdersInjectorBuilder setAnalytics(SessionCache analytics);

    OrdersInjectorBuilder setOrdersConfig(OrderSummaryContract2 ordersConfig);

    OrdersInjectorBuilder setApplication(Application application);

    OrdersInjectorBuilder setCustomerId(String customerId);

    OrdersInjectorBuilder setAppType(AppType appType);

    OrdersInjectorBuilder setSession(ContactsStore session);

    OrdersInjector build();
  }
}
