/*
 * Supplies the string and drawable resource ids used to render an order summary, including a
 * status text chosen per OrderStatus. Icon ids are read from the AppIcons argument once, in the
 * constructor, so later calls return those stored values. Most getters return stored fields. Trip
 * details and drop icon return the same constants the constructor stores.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.app.kilatrewrite.R;
import com.obvaria.launchpad.launcher.OrderStatus;

/**
 * Resource ids for the order summary. The icons come from the given AppIcons, and the text
 * and drop icon are fixed resources.
 */
public final class OrderStatusStyle implements OrderSummaryResources {
    private int dropTitleTextResId;
    private final int dropIconResId;
    private int iconResId;
    private final int pickUpIconResId;
    private int pickUpTitleTextResId;
    private final int tripDetailsTextResId;
    private final Integer orderDetailsTextResId;

    /**
     * The parameter is named deepLinkRouter but is checked under the name appIcons. A null
     * argument throws before any field is set.
     */
    public OrderStatusStyle(AppIcons deepLinkRouter) {
        Intrinsics.checkParameterIsNotNull(deepLinkRouter, "appIcons");
        this.iconResId = deepLinkRouter.getIconResId();
        this.tripDetailsTextResId = R.string.delivery_status_boda_trip_details;
        this.pickUpTitleTextResId = R.string.delivery_status_boda_pickup;
        this.pickUpIconResId = deepLinkRouter.getPickUpIconResId();
        this.dropTitleTextResId = R.string.delivery_status_boda_dropping_off;
        this.dropIconResId = R.drawable.ic_dropping_off;
        // Boxed because getOrderDetailsTextResId returns Integer. It is always assigned a non-null
        // value here and never reassigned.
        this.orderDetailsTextResId = Integer.valueOf(R.string.order_summary_order_details);
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final int getTripDetailsTextResId() {
        return R.string.delivery_status_boda_trip_details;
    }

    @Override
    public final int getPickUpTitleTextResId() {
        return this.pickUpTitleTextResId;
    }

    @Override
    public final int getPickUpIconResId() {
        return this.pickUpIconResId;
    }

    @Override
    public final int getDropTitleTextResId() {
        return this.dropTitleTextResId;
    }

    @Override
    public final int getDropIconResId() {
        return R.drawable.ic_dropping_off;
    }

    @Override
    public final Integer getOrderDetailsTextResId() {
        return this.orderDetailsTextResId;
    }

    @Override
    public final int getOrderStatusTextResId(OrderStatus orderStatus) {
        // The check runs before the switch, so a null status fails with its parameter name rather
        // than inside the switch.
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        // Only DONE, REJECTED and NO_DRIVER get their own text. Any other status, CANCELED
        // included, falls to the ongoing text. For example, REJECTED gives
        // delivery_order_status_rejected, while CANCELED gives delivery_order_status_ongoing.
        switch (orderStatus) {
            case DONE:
                return R.string.delivery_order_status_done;
            case REJECTED:
                return R.string.delivery_order_status_rejected;
            case NO_DRIVER:
                return R.string.delivery_order_status_no_driver;
            default:
                return R.string.delivery_order_status_ongoing;
        }
    }
}
