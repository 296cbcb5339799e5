/*
 * View callback that receives a tapped order, its service, its raw JSON and whether the view
 * should finish.
 */
package app.core;

import org.json.JSONObject;

public final class OrderListenerContracts {
    public interface OrderCardListener extends ListenerContracts.SyncListener {
        void onOrderClicked(boolean shouldFinishView, OrderService orderService, OrderDataItem orderDataItem, JSONObject orderJson);
    }
}
