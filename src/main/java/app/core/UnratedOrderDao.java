/*
 * Declares the unrated-order store: a batch insert returning row ids, a completion-time update, a
 * LiveData of synced orders with their summaries, and reads of unsynced orders or of orders by
 * number.
 */
package app.core;

import android.arch.lifecycle.LiveData;

import com.obvaria.orders.database.UnratedOrder;

import java.util.List;

public interface UnratedOrderDao {
    Long[] insertOrders(List<UnratedOrder> orders);

    void updateTimeCompleted(String orderNumber, long timeMillis);

    LiveData<List<UnratedOrderWithSummary>> getSyncedOrders();

    List<UnratedOrder> getUnsyncedOrders();

    List<UnratedOrder> getOrdersByNumber(String orderNumber);
}
