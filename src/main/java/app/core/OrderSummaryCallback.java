/*
 * Callback with one method that receives an OrderSummaryDisplayer to show.
 */
package app.core;

import com.obvaria.food.ui.history.OrderSummaryDisplayer;

public interface OrderSummaryCallback {
    void show(OrderSummaryDisplayer orderSummaryDisplayer);
}
