package com.obvaria.asphalt.location;

import android.content.Context;

import app.core.OS;
import app.core.u501;

public final class UtilsKt {
    public static final boolean isLocationPermissionAvailable(Context context) {
        OS.ˋ(context, "context");
        // Checks fine location only; coarse location alone returns false.
        return u501.ˋ(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
