/*
 * Keeps two static integer-keyed tables of service types, one of display names and one of short
 * codes, filled once when the class initialises. Key 0 holds the invalid-service-type text in both
 * tables and is the fallback for name lookups through ServiceTypeLookup. The getters hand out the
 * HashMap objects themselves, so a caller's put or remove changes what every later lookup sees.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ServiceTypes {
    private static final HashMap<Integer, String> serviceTypeCodes;
    private static final HashMap<Integer, String> serviceTypeNames = new HashMap<>();
    /**
     * Built in textual order before the static block fills the tables; getServiceName reads them
     * only when called, by which time initialisation has finished.
     */
    public static final ServiceTypeLookup lookup = new ServiceTypeLookup((byte) 0);

    public static final HashMap getServiceTypeNames() {
        return serviceTypeNames;
    }

    public static final HashMap getServiceTypeCodes() {
        return serviceTypeCodes;
    }

    public static final class ServiceTypeLookup {
        private ServiceTypeLookup() {
        }

        /**
         * The byte argument is ignored; this public constructor only delegates to the private one.
         */
        public ServiceTypeLookup(byte b) {
            this();
        }

        // Unknown service types fall back to the "not a valid service type" name
        public static String getServiceName(int i) {
            String str = (String) ServiceTypes.getServiceTypeNames().get(Integer.valueOf(i));
            if (str == null) {
                // If key 0 were absent too, throwNpe raises a NullPointerException rather than
                // returning null. For example, getServiceName(4) finds no entry for 4 and returns
                // the key-0 text.
                Object obj = ServiceTypes.getServiceTypeNames().get(0);
                if (obj == null) {
                    Intrinsics.throwNpe();
                }
                return (String) obj;
            }
            return str;
        }
    }

    static {
        Integer[] serviceTypeIds = {1, 24, 5, 19, 14, 40, 21, 25, 39, 32, 3, 6, 7, 16, 44, 15, 45, 47, 46, 27, 17, 8, 18, 12,
                10, 49, 43, 61};
        Arrays.asList(serviceTypeIds);
        ((Map) serviceTypeNames).put(0, "Not-A-Valid-Service-Type");
        // Several ids share one name, such as 2, 14 and 23, or 24 and 13, so the mapping cannot be
        // reversed to a single id.
        serviceTypeNames.put(1, "Go-Ride");
        serviceTypeNames.put(2, "Go-Send");
        serviceTypeNames.put(14, "Go-Send");
        serviceTypeNames.put(23, "Go-Send");
        serviceTypeNames.put(3, "Go-Shop");
        serviceTypeNames.put(16, "Go-Massage");
        serviceTypeNames.put(5, "Go-Food");
        serviceTypeNames.put(6, "Go-Mart");
        serviceTypeNames.put(7, "Go-Box");
        serviceTypeNames.put(17, "Go-Glam");
        serviceTypeNames.put(15, "Go-Clean");
        serviceTypeNames.put(44, "Go-Daily");
        serviceTypeNames.put(45, "Go-Fix");
        serviceTypeNames.put(47, "Go-Pertamina");
        serviceTypeNames.put(48, "Go-Play");
        serviceTypeNames.put(46, "Go-Laundry");
        serviceTypeNames.put(10, "Go-Busway");
        serviceTypeNames.put(8, "Go-Tix");
        serviceTypeNames.put(12, "Go-Med");
        serviceTypeNames.put(24, "Go-Car");
        serviceTypeNames.put(13, "Go-Car");
        serviceTypeNames.put(18, "Go-Auto");
        serviceTypeNames.put(19, "Go-Bluebird");
        serviceTypeNames.put(20, "Go-Silver");
        serviceTypeNames.put(21, "Go-Pulsa");
        serviceTypeNames.put(25, "Go-Points");
        serviceTypeNames.put(40, "Go-Deals");
        serviceTypeNames.put(99, "Go-Pay");
        serviceTypeNames.put(29, "Go-Promo");
        serviceTypeNames.put(28, "Go-Give");
        serviceTypeNames.put(30, "Go-Win");
        serviceTypeNames.put(32, "Go-Bills");
        serviceTypeNames.put(38, "Go-Trike");
        serviceTypeNames.put(39, "Go-Nearby");
        serviceTypeNames.put(41, "Go-Finance");
        serviceTypeNames.put(42, "Pay-Later");
        serviceTypeNames.put(49, "Go-Save");
        serviceTypeNames.put(43, "Go-Car-Xtra");
        serviceTypeNames.put(50, "Sg-Go-Car");
        serviceTypeNames.put(60, "Go-Bundles");
        serviceTypeNames.put(61, "GoGames");
        // The code table covers only five ids plus the 0 entry; any other id gets null from a
        // plain get, with no fallback.
        serviceTypeCodes = new HashMap<>();
        serviceTypeCodes.put(1, "GO-RIDE");
        serviceTypeCodes.put(24, "GO_CAR");
        serviceTypeCodes.put(19, "GO_BLUE_BIRD");
        serviceTypeCodes.put(43, "GO_CAR_XTRA");
        serviceTypeCodes.put(50, "SG_GO_CAR");
        serviceTypeCodes.put(0, "Not-A-Valid-Service-Type");
    }
}
