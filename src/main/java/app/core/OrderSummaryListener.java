package app.core;

import com.obvaria.launchpad.launcher.OrderSummaryData;

/**
 * Callbacks for order summary data.
 */
public interface OrderSummaryListener {
  /**
   * Called with new summary data, or when the summary is dismissed.
   */
  void onDataChanged(OrderSummaryData orderSummaryData);

  void onDismiss();
}
