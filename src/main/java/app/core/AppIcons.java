package app.core;

/**
 * The app's map and order icons (drawable ids). The app config hands it out as its settings; the
 * order list and the order summary read their icons from it.
 */
public interface AppIcons {
    int getPickupIcon();

    int getDestinationIcon();

    int getMerchantIcon();

    int getCustomerIcon();

    int getDriverIcon();

    int getDriverPinIcon();

    int getBubbleIcon();

    int getCarIcon();

    /** The order summary's main icon: the merchant's. */
    default int getIconResId() {
        return getMerchantIcon();
    }

    /** The order summary's pickup icon. */
    default int getPickUpIconResId() {
        return getPickupIcon();
    }

    /** The order list's icon for an order still under way. */
    default int getOngoingIcon() {
        return getBubbleIcon();
    }

    /** The order list's icon for a cancelled or driverless order. */
    default int getDefaultIcon() {
        return getMerchantIcon();
    }
}
