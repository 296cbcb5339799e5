/*
 * Presenter for in-progress orders, built on OrderListPresenter. It keeps only orders whose
 * service reports them as ongoing, with chat enabled. Taps, call clicks and history navigation are
 * tracked through the shared event handler. Two flags carry state across calls: isActive follows
 * onStart and onEnd or onCancel, and hasAutoOpened makes onSuccess open a lone order at most once
 * per active period.
 */
package app.core;

import android.util.SparseArray;

import com.obvaria.launchpad.launcher.DriverDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OngoingOrdersPresenter extends OrderListPresenter
        implements OngoingOrdersContracts.OngoingOrdersActions
{
    private final OngoingOrdersContracts.OngoingOrdersScreen ongoingOrdersView;
    /**
     * True between onStart and the next onEnd or onCancel; auto-open happens only while it is
     * true.
     */
    private boolean isActive;
    /**
     * Set after a lone order is auto-opened, and cleared by onEnd and onCancel so the next active
     * period can auto-open again.
     */
    private boolean hasAutoOpened;
    private final OrdersHistoryLoader ordersDataManager;

    @Override
    public final void onCancel() {
        super.onCancel();
        this.isActive = false;
        // Both flags reset, as in onEnd, so a cancelled period does not block the next auto-open.
        this.hasAutoOpened = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isActive = true;
    }

    @Override
    public final void onEnd() {
        super.onEnd();
        this.isActive = false;
        this.hasAutoOpened = false;
    }

    @Override
    public final OrderDataItem createOrderItem(int statusCodeGroup, JSONObject jsonObject) {
        // JSON errors reach OrderListPresenter, which logs the item and leaves it out.
        try {
            Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
            OrderService orderService = getOrderProducts().get(statusCodeGroup);
            // The reverse of the history presenter's check: a missing service, or an order that is
            // not ongoing, yields null and is left out.
            if (orderService == null || !orderService.isOngoing(jsonObject)) {
                return null;
            }
            OrderDataItem ordersDataItem = orderService.getOrdersDataItem(jsonObject);
            if (ordersDataItem != null) {
                ordersDataItem.shouldShowChat = true;
                return ordersDataItem;
            }
            return null;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onSuccess(JSONArray orders) {
        Intrinsics.checkParameterIsNotNull(orders, "orders");
        // The size check below reads getOrderItems() only after super.onSuccess has handled the
        // new array.
        super.onSuccess(orders);
        // Example: the presenter is active, there is exactly one item and nothing has been opened
        // yet, so that item is dispatched and the flag set. A later refresh with one item does not
        // open it again until onEnd or onCancel.
        if (this.isActive && getOrderItems().size() == 1 && !this.hasAutoOpened) {
            dispatchOrderItem(getOrderItems().get(0));
            this.hasAutoOpened = true;
        }
    }

    @Override
    public final void onCallClicked(OrderDataItem orderDataItem) {
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        DriverDetails driverDetailsModel = orderDataItem.driverDetails;
        // Without driver details or a phone number there is no call and no analytics event.
        if (driverDetailsModel != null) {
            String driverPhone = driverDetailsModel.driverPhone;
            if (driverPhone != null) {
                this.ongoingOrdersView.callDriver(driverPhone);
                OrderDetailsTracker orderDetailsTracker = getEventHandler();
                String statusLabel = OrderStatusLabels.getStatusLabel(orderDataItem.orderStatus);
                ServiceTypes.ServiceTypeLookup serviceTypeLookup = ServiceTypes.lookup;
                String serviceName = ServiceTypes.ServiceTypeLookup.getServiceName(orderDataItem.serviceType);
                String orderNo = orderDataItem.orderNo;
                // Intrinsics throws if the status label, service name or order number is null,
                // after the call has already been started.
                Intrinsics.checkParameterIsNotNull(statusLabel, "orderStatus");
                Intrinsics.checkParameterIsNotNull(serviceName, "serviceType");
                Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
                Map<String, String> properties = new HashMap<>();
                // The call source is tracked as "In Progress", as this is the ongoing screen.
                properties.put("CallClickSource", "In Progress");
                properties.put("OrderStatus", statusLabel);
                properties.put("ServiceType", serviceName);
                properties.put("OrderNumber", orderNo);
                // Sends a Call Clicked event carrying the four properties to the tracker's event
                // tracker.
                orderDetailsTracker.eventTracker.track(new AnalyticsEvent2("Call Clicked", properties));
            }
        }
    }

    @Override
    public final void onHistoryClicked() {
        this.ongoingOrdersView.navigateToHistory();
        OrderDetailsTracker orderDetailsTracker = getEventHandler();
        // The source is the constant "In Progress", so this check always passes.
        Intrinsics.checkParameterIsNotNull("In Progress", "source");
        Map<String, String> properties = new HashMap<>();
        properties.put("Source", "In Progress");
        orderDetailsTracker.eventTracker.track(new AnalyticsEvent2("History Selected", properties));
    }

    @Override
    public final void onItemChanged(int position, OrderDataItem orderDataItem) {
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        super.onItemChanged(position, orderDataItem);
        OrderDetailsTracker orderDetailsTracker = getEventHandler();
        String orderNo = orderDataItem.orderNo;
        ServiceTypes.ServiceTypeLookup serviceTypeLookup = ServiceTypes.lookup;
        // Tracked with the source label "In Progress", where the history presenter uses
        // "Completed".
        orderDetailsTracker.trackOrderDetailsClicked("In Progress", orderNo, ServiceTypes.ServiceTypeLookup.getServiceName(orderDataItem.serviceType), OrderStatusLabels.getStatusLabel(orderDataItem.orderStatus));
    }

    public OngoingOrdersPresenter(OngoingOrdersContracts.OngoingOrdersScreen ongoingOrdersView, SparseArray<OrderService> orderProducts, OrderDetailsTracker eventHandler, OrdersHistoryLoader dataManager) {
        super(ongoingOrdersView, orderProducts, eventHandler, dataManager);
        Intrinsics.checkParameterIsNotNull(ongoingOrdersView, "ongoingOrdersView");
        Intrinsics.checkParameterIsNotNull(orderProducts, "orderProducts");
        Intrinsics.checkParameterIsNotNull(eventHandler, "eventHandler");
        Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
        this.ongoingOrdersView = ongoingOrdersView;
        this.ordersDataManager = dataManager;
    }
}
