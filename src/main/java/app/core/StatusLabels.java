/*
 * Maps two status codes to their display labels; a lookup of any other status returns null.
 */
package app.core;

import java.util.HashMap;

public final class StatusLabels {
    private static final HashMap<String, String> statusLabels;

    static {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ACTIVATION_PENDING", "Pending");
        hashMap.put("AVAILABLE", "Approved");
        statusLabels = hashMap;
    }

    /**
     * Returns the shared map itself, so a caller's put or remove changes it for every other
     * caller.
     */
    public static final HashMap<String, String> getStatusLabels() {
        return statusLabels;
    }
}
