/*
 * Callback for an order summary: an item was selected, or the view was dismissed.
 */
package app.core;

public interface OrderSummaryCallback {
    void onItemSelected(OrderSummary item);
    void onDismiss();
}
