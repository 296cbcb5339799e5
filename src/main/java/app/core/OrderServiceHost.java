package app.core;

import android.app.Application;

/**
 * Combines several host roles and exposes the app-wide components.
 */
public interface OrderServiceHost extends LauncherHostBase, ItemHost, DeepLinkRegistry, ComponentProvider2, ActivityHost {
  Application getApplication();

  AnalyticsModule.AnalyticsTracker2 getAnalyticsTracker();

  AuthDataSource getAuthDataSource();

  LocationComponentApi getLocationComponent();

  NetworkComponent getNetworkComponent();

  OrderSummaryContract2 getOrderSummaryContract();

  void initialize();

  /**
   * Takes a single string value.
   */
  void setValue(String string);
}
