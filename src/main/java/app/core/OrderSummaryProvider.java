package app.core;


import rx.Subscription;
import android.app.Activity;

import com.obvaria.launchpad.launcher.OrderSummaryData;

import org.json.JSONObject;

/**
 * Supplies order summary data, listeners and resources for a service type.
 */
public interface OrderSummaryProvider {
  /**
   * Returns a Subscription that delivers the summary data to the listener.
   */
  Subscription getOrderSummaryData(JSONObject orderJSON, String paymentType,
      OrderSummaryListener orderSummaryListener);

  OrderSummaryListeners getOrderSummaryListeners(Activity activity,
      OrderSummaryData orderSummaryData);

  OrderSummaryResources getOrderSummaryResources();

  /**
   * Service type these summaries belong to.
   */
  int getServiceType();
}
