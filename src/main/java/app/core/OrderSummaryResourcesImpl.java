/*
 * Supplies resource ids for an order summary screen. Every id except the icon is set by its field
 * initializer. The constructor picks iconResId from serviceType, and for service types 1 and 24
 * also from appType.appName, throwing for any unsupported combination. The getters return the
 * stored ids, and getOrderStatusTextResId maps an OrderStatus to a status string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.launchpad.launcher.OrderStatus;

public final class OrderSummaryResourcesImpl implements OrderSummaryResources {
    private final AppType appType;
    private int dropTitleTextResId = 2131888893;
    private final int dropIconResId = 2131233008;
    private final Integer orderDetailsTextResId = null;
    private final int pickUpIconResId = 2131233046;
    private int pickUpTitleTextResId = 2131888900;
    private final int serviceType;
    private final int tripDetailsTextResId = com.obvaria.app.kilatrewrite.R.string.order_summary_trip_details;
    /**
     * Default icon, kept by service types 13 and 50 and by Gojek and GojekSingapore under type 24.
     */
    private int iconResId = 2131233023;

    public OrderSummaryResourcesImpl(AppType appType, int serviceType) {
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        this.appType = appType;
        this.serviceType = serviceType;
        // Each accepted case returns from the constructor directly, so a break out of an inner
        // string switch falls through to the throw that follows it.
        switch (serviceType) {
            case 1:
                String appName = this.appType.appName;
                // Each case label is the hashCode of the name it tests, and the equals check
                // inside rejects any other string that shares that hash. Gojek and GojekSingapore
                // get the same icon, and a name matching no case leaves the switch and reaches the
                // throw.
                switch (appName.hashCode()) {
                    case 71478:
                        if (appName.equals("Get")) {
                            this.iconResId = 2131233017;
                            return;
                        }
                        break;
                    case 68981896:
                        if (appName.equals("Gojek")) {
                            this.iconResId = 2131233031;
                            return;
                        }
                        break;
                    case 898991996:
                        if (appName.equals("GojekSingapore")) {
                            this.iconResId = 2131233031;
                            return;
                        }
                        break;
                    case 2138800042:
                        if (appName.equals("Obrivia")) {
                            this.iconResId = 2131233019;
                            return;
                        }
                        break;
                }
                // Thrown for type 1 when the app name is none of the four accepted above.
                throw new IllegalArgumentException("Invalid apptype".concat(String.valueOf(this.appType.appName)));
            case 13:
            case 50:
                // these service types keep the default icon
                return;
            case 19:
                this.iconResId = 2131233021;
                return;
            case 24:
                String str2 = this.appType.appName;
                // For service type 24, Gojek and GojekSingapore keep the default icon and only
                // Obrivia gets its own. Every other name throws, including "Get", which type 1
                // accepts.
                switch (str2.hashCode()) {
                    case 68981896:
                        if (str2.equals("Gojek")) {
                            return;
                        }
                        break;
                    case 898991996:
                        if (str2.equals("GojekSingapore")) {
                            return;
                        }
                        break;
                    case 2138800042:
                        if (str2.equals("Obrivia")) {
                            this.iconResId = 2131233064;
                            return;
                        }
                        break;
                }
                throw new IllegalArgumentException("Invalid apptype".concat(String.valueOf(this.appType.appName)));
            case 43:
                this.iconResId = 2131233025;
                return;
            // Only types 1, 13, 19, 24, 43 and 50 pass; any other value, such as 7, throws with
            // the type appended to the message.
            default:
                throw new IllegalStateException("App should not be in transport summary screen when value service type is ".concat(String.valueOf(this.serviceType)));
        }
    }

    /**
     * Always returns null, since the field is final and initialized to null.
     */
    @Override
    public final Integer getOrderDetailsTextResId() {
        return this.orderDetailsTextResId;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final int getTripDetailsTextResId() {
        return this.tripDetailsTextResId;
    }

    @Override
    public final int getPickUpIconResId() {
        return this.pickUpIconResId;
    }

    @Override
    public final int getPickUpTitleTextResId() {
        return this.pickUpTitleTextResId;
    }

    @Override
    public final int getDropIconResId() {
        return this.dropIconResId;
    }

    @Override
    public final int getDropTitleTextResId() {
        return this.dropTitleTextResId;
    }

    @Override
    public final int getOrderStatusTextResId(OrderStatus orderStatus) {
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        int i = com.obvaria.app.initgps.R.string.home_status_driver_not_found;
        switch (orderStatus) {
            case DONE:
                i = com.obvaria.app.initgps.R.string.home_status_trip_completed;
                break;
            case CANCELED:
                i = com.obvaria.app.initgps.R.string.home_status_trip_cancelled;
                break;
            default:
                break;
        }
        return i;
    }
}
