/*
 * Supplies two fixed PreferenceConfig channels, one for ride cross-selling and one for car
 * cross-selling, each built from two strings once in the static initializer and shared by all
 * callers.
 */
package app.core;

public final class ShuffleChannels {
    private static final PreferenceConfig crossSellRideChannel;
    private static final PreferenceConfig crossSellCarChannel;

    public static final PreferenceConfig getCrossSellRideChannel() {
        return crossSellRideChannel;
    }

    public static final PreferenceConfig getCrossSellCarChannel() {
        return crossSellCarChannel;
    }

    static {
        crossSellRideChannel = new PreferenceConfig("cross-sell-ride", "cross-sell-ride_shuffle_preferences");
        crossSellCarChannel = new PreferenceConfig("cross-sell-car", "cross-sell-car_shuffle_preferences");
    }
}
