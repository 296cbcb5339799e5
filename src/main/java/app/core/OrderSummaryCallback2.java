package app.core;

/**
 * Receives the order summary once it is available, or the dismissal of the summary screen.
 */
public interface OrderSummaryCallback2 {
    void onItemSelected(OrderSummary orderSummary);

    void onDismiss();
}
