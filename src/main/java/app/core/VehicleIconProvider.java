/*
 * Picks the map pin drawable for a driver's vehicle and maps a numeric vehicle code to a
 * LiveTracking.VehicleType. getDriverPinResId branches on vehicle type, and for bikes also on the
 * app name. The remote config flag independence_day_driver_icon swaps in themed car and bike pins.
 * vehicleTypeFromCode accepts a fixed set of codes and throws on any other. Both methods are
 * static, and the singleton instance holds no state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.livetracking.LiveTracking;

public final class VehicleIconProvider {
    public static final VehicleIconProvider instance = new VehicleIconProvider();

    private VehicleIconProvider() {
    }

    public static int getDriverPinResId(LiveTracking.VehicleType vehicleType, AppType appType, RemoteConfigService firebaseConfigService) {
        // Default ride pin. It is returned for vehicle types with no case and for two of the bike
        // app names when no themed pin applies.
        int resId = com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_ride;
        // All three arguments are checked before any branch, so a null fails even for types that
        // ignore the config.
        Intrinsics.checkParameterIsNotNull(vehicleType, "vehicleType");
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        Intrinsics.checkParameterIsNotNull(firebaseConfigService, "firebaseConfigService");
        switch (vehicleType) {
            case SG_CAR:
                return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_car;
            case BLUEBIRD:
                return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_bluebird;
            case CAR_XTRA:
                return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_car_large;
            case CAR:
                resId = com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_car;
                // The flag defaults to false, so a missing key keeps the plain car pin.
                if (firebaseConfigService.firebaseConfig.provider.getBoolean("independence_day_driver_icon", false)) {
                    resId = R.drawable.asphalt_pin_driver_independence_day_car;
                }

                return resId;
            case BIKE:
                // A string switch on a null appName throws NullPointerException.
                switch (appType.appName) {
                    case "Get":
                        return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_go_get;
                    case "Gojek":
                        // With the flag on, this app name gets the themed bike pin; otherwise it
                        // falls back to the default ride pin.
                        if (firebaseConfigService.firebaseConfig.provider.getBoolean("independence_day_driver_icon", false)) {
                            resId = R.drawable.asphalt_pin_driver_independence_day_bike;
                        }
                        return resId;
                    case "GojekSingapore":
                        return resId;
                    case "Obrivia":
                        return com.obvaria.asphalt.R.drawable.asphalt_ic_driver_pin_bike;
                    default:
                        // An unknown app name throws instead of using the default pin.
                        throw new IllegalArgumentException("Invalid AppType: " + appType.appName);
                }
            // Covers enum constants without their own case.
            default:
                return resId;
        }
    }

    public static LiveTracking.VehicleType vehicleTypeFromCode(int current_vehicle_type, String productCategoryTag) {
        LiveTracking.VehicleType vehicleType;
        // Case order does not matter: 7 reaches default and throws "7 is not supported", while 43
        // still maps to CAR_XTRA.
        switch (current_vehicle_type) {
            case 1:
                vehicleType = LiveTracking.VehicleType.BIKE;
                break;
            default:
                throw new IllegalArgumentException(current_vehicle_type + " is not supported");
            case 13:
                vehicleType = LiveTracking.VehicleType.CAR;
                break;
            case 19:
                vehicleType = LiveTracking.VehicleType.BLUEBIRD;
                break;
            case 24:
            case 50:
                // areEqual is null-safe: a null tag gives CAR unless ThemeTag.getTag() is also
                // null, which gives BLUEBIRD.
                vehicleType = Intrinsics.areEqual(productCategoryTag, ThemeTag.getTag()) ? LiveTracking.VehicleType.BLUEBIRD : LiveTracking.VehicleType.CAR;
                break;
            case 43:
                // As the last case, this needs no break.
                vehicleType = LiveTracking.VehicleType.CAR_XTRA;
        }

        return vehicleType;
    }
}
