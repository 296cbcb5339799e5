/*
 * Order summary action that pairs two listeners. An order-details click listener is built in the
 * constructor and handed to OrderSummaryListeners. An invoice listener is made on demand by
 * createClickListener. Both listeners get the same index, and the invoice listener uses the order
 * number taken from orderSummaryData.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.launchpad.launcher.OrderSummaryData;

public final class OrderSummaryButton extends OrderSummaryListeners {
    private final OrderSummaryData orderSummaryData;
    private final Activity activity;
    private final RideAPI rideApi;
    private final int index;

    public OrderSummaryButton(int i, RideAPI rideApi, Activity activity, OrderSummaryData orderSummaryData) {
        // The super call runs before the null checks, so OrderDetailsClickListener is built from
        // activity and orderSummaryData before they are validated.
        super(new OrderListView.OrderDetailsClickListener(i, activity, orderSummaryData), (byte) 0);
        Intrinsics.checkParameterIsNotNull(rideApi, "rideAPI");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(orderSummaryData, "orderSummaryData");
        this.index = i;
        this.rideApi = rideApi;
        this.activity = activity;
        this.orderSummaryData = orderSummaryData;
    }

    @Override
    public final View.OnClickListener createClickListener(ErrorCallback errorCallback) {
        Intrinsics.checkParameterIsNotNull(errorCallback, "callback");
        // Makes a new listener on each call and reads orderNumber from orderSummaryData at that
        // moment.
        return new InvoiceClickListener(this.rideApi, this.orderSummaryData.orderNumber, this.index, errorCallback);
    }
}
