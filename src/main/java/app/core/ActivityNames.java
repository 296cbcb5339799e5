/*
 * Holds fixed screen identifiers: three activity class names and two screen action strings. All of
 * them are set in the static initializer. They are read through static getters, plus one instance
 * method reached through the shared instance.
 */
package app.core;

public final class ActivityNames {
    private static String gotixActivityName;
    private static String kilatSendActivityName;
    private static String cargoTypeActivityName;
    private static String martHomeScreenName;
    /**
     * This is the only instance, and goBuyAction is an instance method, so callers reach it
     * through this field.
     */
    public static final ActivityNames instance;

    private ActivityNames() {
    }

    public static String getGotixActivityName() {
        return gotixActivityName;
    }

    public static String getKilatSendActivityName() {
        return kilatSendActivityName;
    }

    public static String getCargoTypeActivityName() {
        return cargoTypeActivityName;
    }

    /** Intent action that opens the GO-BUY (shop) home screen. */
    public String goBuyAction() {
        return "shop.home.screen";
    }

    public static String getMartHomeScreenName() {
        return martHomeScreenName;
    }

    static{
        // Runs once when the class is initialized, before any static getter can return, so the
        // getters never see these fields unset.
        instance = new ActivityNames();
        gotixActivityName = "com.obvaria.gotix.home.GotixHomeActivity";
        kilatSendActivityName = "com.obvaria.app.kilatrewrite.SendActivity";
        cargoTypeActivityName = "com.obvaria.gobox.cargo.CargoTypeActivity";
        martHomeScreenName = "mart.home.screen";
    }
}
