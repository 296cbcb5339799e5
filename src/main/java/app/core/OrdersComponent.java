/*
 * Wires the orders feature's objects by hand. A builder collects nine required inputs and build
 * checks that each one is set. Then initialize wraps each input in an instance provider and stacks
 * factories and member injectors on top. The inject methods only forward each screen or handler to
 * its prepared injector. The loader and persistence factories build a new object on every get. So
 * each injection of OngoingOrdersView, for example, receives its own OrdersHistoryLoader.
 */
package app.core;

import dagger.internal.InstanceFactory;

import android.app.Application;

import com.obvaria.orders.deps.OrdersModule;
import com.obvaria.orders.dfs.OrderSummaryProductComponent;
import com.obvaria.orders.dfs.RatingsHandler;
import com.obvaria.orders.ui.history.HistoryOrdersActivity;
import com.obvaria.orders.ui.ongoing.OngoingOrdersView;
import com.obvaria.orders.ui.ordersummary.OrderSummaryView;
import com.obvaria.orders.ui.rating.RatingView;
import com.obvaria.orders.ui.tab.OrdersTabView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersComponent implements OrdersInjector {
  /**
   * InstanceFactory providers wrap an object handed to the builder and return that same object on
   * every get.
   */
  private Provider<NetworkClient> networkClientProvider;

  private Provider<Application> applicationProvider;

  private Provider<OrderSummaryContract2> ordersConfigProvider;

  /**
   * Backed by OrderFeatureFlagsFactory, so every get calls OrdersModule.createOrdersManager again.
   * It feeds the history loader and three injectors.
   */
  private Provider<TippingExperimentConfig> featureFlagsProvider;

  /**
   * Backed by OrdersPersistenceFactory, which builds a new OrderPersistence from the Application
   * on every get.
   */
  private Provider<OrderPersistence> persistenceProvider;

  private Provider<String> customerIdProvider;

  /**
   * Each get builds a fresh OrdersHistoryLoader from five other providers.
   */
  private Provider<OrdersHistoryLoader> ordersHistoryLoaderProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SessionCache> analyticsProvider;

  private Provider<OrderDetailsTracker> orderDetailsTrackerProvider;

  private MembersInjector<OngoingOrdersView> ongoingOrdersInjector;

  private MembersInjector<HistoryOrdersActivity> historyOrdersInjector;

  private Provider<ActiveBookingsLoader> ordersApiProvider;

  private MembersInjector<OrdersTabView> ordersTabInjector;

  private Provider<ContactsStore> sessionProvider;

  private MembersInjector<RatingView> ratingViewInjector;

  private MembersInjector<RatingsHandler> ratingsHandlerInjector;

  private Provider<AppType> appTypeProvider;

  private MembersInjector<OrderSummaryProductComponent> orderSummaryProductInjector;

  private MembersInjector<OrderSummaryView> orderSummaryViewInjector;

  /**
   * Only reachable through the builder's build, which has already confirmed that every input is
   * non-null.
   */
  private OrdersComponent(OrdersComponentBuilder ordersComponentBuilder) {
    assert ordersComponentBuilder != null;
    initialize(ordersComponentBuilder);
  }

  /**
   * Returns an empty builder; all nine setters must be called before build, or build throws.
   */
  public static OrdersInjectorBuilder builder() {
    return new OrdersComponentBuilder();
  }

  /**
   * Order matters here. A factory keeps the provider references it is given at create time, so
   * each provider must be assigned before the line that passes it on. If the history loader line
   * ran before featureFlagsProvider was set, the loader factory would hold null.
   */
  private void initialize(final OrdersComponentBuilder ordersComponentBuilder) {

    this.networkClientProvider = InstanceFactory.create(ordersComponentBuilder.networkClient);

    this.applicationProvider = InstanceFactory.create(ordersComponentBuilder.application);

    this.ordersConfigProvider = InstanceFactory.create(ordersComponentBuilder.ordersConfig);

    // Depends on ordersConfigProvider, which is why that provider is created just above.
    this.featureFlagsProvider = OrderFeatureFlagsFactory.create(ordersComponentBuilder.ordersModule, ordersConfigProvider);

    this.persistenceProvider = OrdersPersistenceFactory.create(applicationProvider);

    this.customerIdProvider = InstanceFactory.create(ordersComponentBuilder.customerId);

    // The argument order must match OrdersHistoryLoaderFactory.create; changing the loader's
    // constructor means changing both.
    this.ordersHistoryLoaderProvider = OrdersHistoryLoaderFactory.create(networkClientProvider, applicationProvider, featureFlagsProvider, persistenceProvider, customerIdProvider);

    this.eventTrackerProvider = InstanceFactory.create(ordersComponentBuilder.eventTracker);

    this.analyticsProvider = InstanceFactory.create(ordersComponentBuilder.analytics);

    // Combines the event tracker and analytics providers created just above.
    this.orderDetailsTrackerProvider = ApiServiceFactory.create(eventTrackerProvider, analyticsProvider);

    // The ongoing and history screens share the same loader and tracker providers. Each get may
    // still yield new instances.
    this.ongoingOrdersInjector = OngoingOrdersMembersInjector.create(ordersHistoryLoaderProvider, orderDetailsTrackerProvider);

    this.historyOrdersInjector = HistoryOrdersMembersInjector.create(ordersHistoryLoaderProvider, orderDetailsTrackerProvider, featureFlagsProvider);

    // The active bookings loader depends only on the network client.
    this.ordersApiProvider = ActiveBookingsLoaderFactory.create(networkClientProvider);

    this.ordersTabInjector = OrdersTabViewMembersInjector.create(ordersApiProvider);

    this.sessionProvider = InstanceFactory.create(ordersComponentBuilder.session);

    // RatingView draws session, network and analytics from the same providers the other screens
    // use.
    this.ratingViewInjector = RatingViewMembersInjector.create(sessionProvider, networkClientProvider, analyticsProvider);

    // RatingsHandler needs only persistence, so each injection gets a newly built
    // OrderPersistence.
    this.ratingsHandlerInjector = RatingsHandlerMembersInjector.create(persistenceProvider);

    this.appTypeProvider = InstanceFactory.create(ordersComponentBuilder.appType);

    // The app type provider is created just above because this injector needs it together with the
    // feature flags.
    this.orderSummaryProductInjector = OrderSummaryProductMembersInjector.create(featureFlagsProvider, appTypeProvider);

    this.orderSummaryViewInjector = OrderSummaryViewMembersInjector.create(sessionProvider, eventTrackerProvider, featureFlagsProvider);
  }

  @Override
  public void injectOngoingOrdersView(OngoingOrdersView ongoingOrdersView) {
    // Each inject method only forwards to the injector prepared in initialize; no work is done
    // here.
    ongoingOrdersInjector.injectMembers(ongoingOrdersView);
  }

  @Override
  public void injectHistoryOrdersActivity(HistoryOrdersActivity historyOrdersActivity) {
    historyOrdersInjector.injectMembers(historyOrdersActivity);
  }

  @Override
  public void injectOrdersTabView(OrdersTabView ordersTabView) {
    ordersTabInjector.injectMembers(ordersTabView);
  }

  @Override
  public void injectRatingView(RatingView ratingView) {
    ratingViewInjector.injectMembers(ratingView);
  }

  @Override
  public void injectRatingsHandler(RatingsHandler ratingsHandler) {
    // A null handler makes RatingsHandlerMembersInjector throw NullPointerException.
    ratingsHandlerInjector.injectMembers(ratingsHandler);
  }

  @Override
  public void injectOrderSummaryProductComponent(OrderSummaryProductComponent orderSummaryProductComponent) {
    // A null component makes OrderSummaryProductMembersInjector throw NullPointerException.
    orderSummaryProductInjector.injectMembers(orderSummaryProductComponent);
  }

  @Override
  public void injectOrderSummaryView(OrderSummaryView orderSummaryView) {
    orderSummaryViewInjector.injectMembers(orderSummaryView);
  }

  /**
   * Every setter rejects null at once and returns this for chaining. Build refuses to run while
   * any input is still unset.
   */
  static final class OrdersComponentBuilder implements OrdersInjectorBuilder {
    private OrdersModule ordersModule;

    private NetworkClient networkClient;

    private EventTracker eventTracker;

    private SessionCache analytics;

    private Application application;

    private OrderSummaryContract2 ordersConfig;

    private String customerId;

    private AppType appType;

    private ContactsStore session;

    /**
     * Private, so the only way to get a builder is OrdersComponent.builder.
     */
    private OrdersComponentBuilder() {
    }

    @Override
    public OrdersInjectorBuilder setOrdersModule(OrdersModule ordersModule) {
      // Rejecting null here reports the problem at the setter call rather than later at build.
      if (ordersModule == null) {
        throw new NullPointerException();
      }
      this.ordersModule = ordersModule;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setNetworkClient(NetworkClient networkClient) {
      if (networkClient == null) {
        throw new NullPointerException();
      }
      this.networkClient = networkClient;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setEventTracker(EventTracker eventTracker) {
      if (eventTracker == null) {
        throw new NullPointerException();
      }
      this.eventTracker = eventTracker;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setAnalytics(SessionCache analytics) {
      if (analytics == null) {
        throw new NullPointerException();
      }
      this.analytics = analytics;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setOrdersConfig(OrderSummaryContract2 ordersConfig) {
      if (ordersConfig == null) {
        throw new NullPointerException();
      }
      this.ordersConfig = ordersConfig;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setApplication(Application application) {
      if (application == null) {
        throw new NullPointerException();
      }
      this.application = application;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setCustomerId(String customerId) {
      if (customerId == null) {
        throw new NullPointerException();
      }
      this.customerId = customerId;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setAppType(AppType appType) {
      if (appType == null) {
        throw new NullPointerException();
      }
      this.appType = appType;
      return this;
    }

    @Override
    public OrdersInjectorBuilder setSession(ContactsStore session) {
      if (session == null) {
        throw new NullPointerException();
      }
      this.session = session;
      return this;
    }

    @Override
    public OrdersInjector build() {
      // The checks run in a fixed order, and the first unset input is the one reported.
      if (ordersModule == null) {
        throw new IllegalStateException(OrdersModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (customerId == null) {
        // The message names the type, not the field: with only the customer id missing, build
        // throws with java.lang.String must be set.
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      if (eventTracker == null) {
        throw new IllegalStateException(EventTracker.class.getCanonicalName() + " must be set");
      }
      if (analytics == null) {
        throw new IllegalStateException(SessionCache.class.getCanonicalName() + " must be set");
      }
      if (networkClient == null) {
        throw new IllegalStateException(NetworkClient.class.getCanonicalName() + " must be set");
      }
      if (ordersConfig == null) {
        throw new IllegalStateException(OrderSummaryContract2.class.getCanonicalName() + " must be set");
      }
      if (session == null) {
        throw new IllegalStateException(ContactsStore.class.getCanonicalName() + " must be set");
      }
      if (appType == null) {
        throw new IllegalStateException(AppType.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, so initialize can read its private fields directly.
      return new OrdersComponent(this);
    }
  }
}
