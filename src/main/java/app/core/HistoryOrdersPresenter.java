/*
 * Presenter for completed orders, built on OrderListPresenter. createOrderItem keeps only orders
 * whose service reports them as not ongoing, and turns chat off for them. onItemChanged tracks a
 * history item click. dispatchOrderItem decides whether the view should finish, then hands that
 * decision, the order, its service and its stored JSON to the view. The feature flag object
 * chooses between two rules for that decision.
 */
package app.core;

import android.util.SparseArray;

import com.obvaria.launchpad.launcher.OrderStatus;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryOrdersPresenter extends OrderListPresenter implements ListenerContracts.ItemListener {

    private final OrderListenerContracts.OrderCardListener view;
    private final TippingExperimentConfig orderFeatureFlags;


    @Override
    public final OrderDataItem createOrderItem(int statusCodeGroup, JSONObject jsonObject) {
        // JSON errors reach OrderListPresenter, which logs the item and leaves it out.
        try {
            Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
            // The integer argument is the key into the service SparseArray; an unknown key returns
            // null, and the order is dropped from the list.
            OrderService orderService = getOrderProducts().get(statusCodeGroup);
            // Ongoing orders are excluded here, so only orders whose service says they are not
            // ongoing become rows.
            if (orderService == null || orderService.isOngoing(jsonObject)) {
                return null;
            }
            OrderDataItem ordersDataItem = orderService.getOrdersDataItem(jsonObject);
            if (ordersDataItem != null) {
                // Chat is hidden for history rows; the ongoing presenter sets this flag to true
                // instead.
                ordersDataItem.shouldShowChat = false;
            } else {
                ordersDataItem = null;
            }
            return ordersDataItem;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onItemChanged(int position, OrderDataItem orderDataItem) {
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        super.onItemChanged(position, orderDataItem);
        OrderDetailsTracker orderDetailsTracker = getEventHandler();
        String orderNo = orderDataItem.orderNo;
        ServiceTypes.ServiceTypeLookup serviceTypeLookup = ServiceTypes.lookup;
        // Tracked with the source label "Completed", plus the tapped order's number, service name
        // and status label.
        orderDetailsTracker.trackOrderDetailsClicked("Completed", orderNo, ServiceTypes.ServiceTypeLookup.getServiceName(orderDataItem.serviceType), OrderStatusLabels.getStatusLabel(orderDataItem.orderStatus));
    }

    @Override
    public final void dispatchOrderItem(OrderDataItem orderDataItem) {
        OrderService orderService;
        boolean shouldFinishView = false;
        Intrinsics.checkParameterIsNotNull(orderDataItem, "orderDataItem");
        // The service is looked up by the item's service type; if none is registered, the tap does
        // nothing and the view is not notified.
        OrderService orderProduct = getOrderProducts().get(orderDataItem.serviceType);

        if (orderProduct != null) {
            orderService = orderProduct;

            // New summary flow: service types 50, 19, 1, 43, 24, 5, 14, 23 and 6 ask the service
            // whether to finish, through showCustomOrderDetails. Any other type finishes only when
            // the order is not DONE. Example: type 7 with status DONE gives false, and type 7 with
            // status CANCELED gives true.
            if (this.orderFeatureFlags.getNewSummaryFlowEnabled()) {
                boolean foodServices = true;

                if (orderDataItem.serviceType != 50
                        && orderDataItem.serviceType != 19
                        && orderDataItem.serviceType != 1
                        && orderDataItem.serviceType != 43
                        && orderDataItem.serviceType != 24) {
                    foodServices = false;
                }
                boolean isFoodPurchase = orderDataItem.serviceType == 5;

                boolean serviceRequiresEnhancedHistoryDetails = foodServices || isFoodPurchase || orderDataItem.serviceType == 14
                        || orderDataItem.serviceType == 23
                        || orderDataItem.serviceType == 6;

                if (serviceRequiresEnhancedHistoryDetails) {
                    shouldFinishView = orderService.showCustomOrderDetails(orderDataItem.orderNo, getOrderJsonByKey().get(orderDataItem.orderNo));
                } else {
                    if (orderDataItem.orderStatus != OrderStatus.DONE) {
                        shouldFinishView = true;
                    }
                }
            } else {
                // Old flow: type 5 never finishes the view, and every other type does.
                if (orderDataItem.serviceType == 5) {
                    shouldFinishView = false;
                } else {
                    shouldFinishView = true;
                }

            }

            // Passes the raw order JSON kept under the order number, along with the finish
            // decision.
            this.view.onOrderClicked(shouldFinishView, orderService, orderDataItem, getOrderJsonByKey().get(orderDataItem.orderNo));
        }
    }


    public HistoryOrdersPresenter(OrderListenerContracts.OrderCardListener view, SparseArray<OrderService> orderProducts, OrderDetailsTracker eventHandler, TippingExperimentConfig orderFeatureFlags, OrdersHistoryLoader ordersDataManager) {
        super(view, orderProducts, eventHandler, ordersDataManager);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(orderProducts, "orderProducts");
        Intrinsics.checkParameterIsNotNull(eventHandler, "eventHandler");
        Intrinsics.checkParameterIsNotNull(orderFeatureFlags, "orderFeatureFlags");
        Intrinsics.checkParameterIsNotNull(ordersDataManager, "ordersDataManager");
        this.view = view;
        this.orderFeatureFlags = orderFeatureFlags;
    }
}
