package com.obvaria.asphalt.location

import android.content.Context
import android.support.v4.content.ContextCompat

fun isLocationPermissionAvailable(context: Context): Boolean {
    // Checks fine location only; coarse location alone returns false.
    return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
}
