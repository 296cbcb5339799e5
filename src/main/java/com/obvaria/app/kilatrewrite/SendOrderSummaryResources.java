/*
 * Supplies the drawable and string resource ids that an order summary screen shows for a delivery
 * order. The product icon is picked once from the app type in the constructor. The pickup title,
 * drop title and icon can be changed later through setters, while the other ids are fixed. Each
 * order status maps to a status text.
 */
package com.obvaria.app.kilatrewrite;

import com.obvaria.launchpad.launcher.OrderStatus;

import kotlin.jvm.internal.Intrinsics;

import app.core.OrderSummaryResources;
import app.core.AppType;

public final class SendOrderSummaryResources implements OrderSummaryResources {
    /**
     * Final ids have no setter and are the same for every instance; the drop-title, pickup-title
     * and icon ids can be replaced through setters.
     */
    private final int dropIconResId = R.drawable.send_rewrite_ic_destination;
    private int dropTitleTextResId = R.string.send_rewrite_summary_drop_location_label;
    private int iconResId;
    private final int orderDetailsTextResId = R.string.send_item_description;
    private final int pickUpIconResId = R.drawable.send_rewrite_ic_pickup;
    private int pickUpTitleTextResId = R.string.send_rewrite_summery_pickup_location_label;
    private final int tripDetailsTextResId = R.string.send_rewrite_booking_delivery_details;

    /**
     * Picks the product icon by exact, case-sensitive match on appType.getName(); an unrecognised name
     * throws IllegalStateException, so each new app type needs a case here.
     */
    public SendOrderSummaryResources(AppType appType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        StringBuilder stringBuilder;
        int i;
        // A switch on a String compares with equals, so a null name from getName() throws
        // NullPointerException here.
        switch (appType.getName()) {
            case "Gojek":
                i = R.drawable.ic_go_send_logo_text_colored;
                break;
            case "Obrivia":
                i = R.drawable.ic_gosend_viet_order_status;
                break;
            case "Get":
                i = R.drawable.ic_gosend_goget_order_status;
                break;
            default:
                stringBuilder = new StringBuilder("Invalid App type ");
                stringBuilder.append(appType.getName());
                throw new IllegalStateException(stringBuilder.toString());
        }
        this.iconResId = i;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    /**
     * Replaces the icon chosen in the constructor for this instance only.
     */
    public final void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public final int getTripDetailsTextResId() {
        return this.tripDetailsTextResId;
    }

    @Override
    public final int getPickUpTitleTextResId() {
        return this.pickUpTitleTextResId;
    }

    public final void setPickUpTitleTextResId(int pickUpTitleTextResId) {
        this.pickUpTitleTextResId = pickUpTitleTextResId;
    }

    @Override
    public final int getPickUpIconResId() {
        return this.pickUpIconResId;
    }

    @Override
    public final int getDropTitleTextResId() {
        return this.dropTitleTextResId;
    }

    public final void setDropTitleTextResId(int dropTitleTextResId) {
        this.dropTitleTextResId = dropTitleTextResId;
    }

    @Override
    public final int getDropIconResId() {
        return this.dropIconResId;
    }

    /**
     * The overridden method returns a reference type, so the int is boxed; this class never
     * returns null here.
     */
    @Override
    public final Integer getOrderDetailsTextResId() {
        return Integer.valueOf(this.orderDetailsTextResId);
    }

    @Override
    public final int getOrderStatusTextResId(OrderStatus orderStatus) {
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        // Only NO_DRIVER, CANCELED and DONE have their own text; every other status, including any
        // later added to OrderStatus, falls through to the rejected text.
        switch (orderStatus) {
            case NO_DRIVER:
                return R.string.send_rewrite_summary_order_status_driver_not_found;
            case CANCELED:
                return R.string.send_rewrite_summary_order_status_canceled;
            case DONE:
                return R.string.send_rewrite_summary_order_status_delivered;
            default:
                return R.string.send_rewrite_summary_order_status_rejected;
        }
    }
}
