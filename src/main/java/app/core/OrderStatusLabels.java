/*
 * Gives a display label for an order status from a static map that is filled on the first call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.launchpad.launcher.OrderStatus;

import java.util.HashMap;

public final class OrderStatusLabels {
    private static final HashMap<OrderStatus, String> statusLabels = new HashMap<>();

    public static final String getStatusLabel(OrderStatus orderStatus) {
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        // Filling the map only while it is empty means the seven entries are put once and reused
        // by later calls.
        if (statusLabels.isEmpty()) {
            statusLabels.put(OrderStatus.CONFIRM_BID, "OTW to Pickup");
            statusLabels.put(OrderStatus.SEARCHING_DRIVER, "Searching Driver");
            statusLabels.put(OrderStatus.PICKUP_DONE, "OTW to Destination");
            statusLabels.put(OrderStatus.DONE, "Completed");
            statusLabels.put(OrderStatus.NO_DRIVER, "Driver Not Found");
            statusLabels.put(OrderStatus.CANCELED, "Cancelled");
            statusLabels.put(OrderStatus.BID, "Bid");
        }
        String str = statusLabels.get(orderStatus);
        // Any status without an entry, for example one not among the seven above, gets
        // "No-Service" rather than null.
        if (str == null) {
            str = "No-Service";
        }
        return str;
    }
}
