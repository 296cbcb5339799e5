/*
 * Declares reading, deleting and inserting cached order summaries keyed by order number.
 */
package app.core;

import java.util.List;

public interface OrderSummaryDao2 {
    List<OrderSummaryCache> getSummaries(String orderNumber);

    void deleteSummaries(String orderNumber);

    void insertSummary(OrderSummaryCache orderSummary);
}
