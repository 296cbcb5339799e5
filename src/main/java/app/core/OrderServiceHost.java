/*
 * Host contract that bundles the Application with analytics, auth, location, network and order
 * summary components, on top of item, deep link, component and activity hosting.
 */
package app.core;

import android.app.Application;

public interface OrderServiceHost extends ItemHost, DeepLinkRegistry, ComponentProvider2, ActivityHost {
  Application getApplication();

  AnalyticsModule.AnalyticsTracker2 getAnalyticsTracker();

  CoreAuthService getAuthDataSource();

  LocationComponentApi getLocationComponent();

  NetworkComponent getNetworkComponent();

  OrderSummaryContract2 getOrderSummaryContract();

}
