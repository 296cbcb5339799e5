/*
 * Supplies two Play Services LocationResult values, a primary and a secondary one.
 */
package app.core;

import com.google.android.gms.location.LocationResult;

public interface DualLocationSource {
    LocationResult getPrimaryLocation();

    LocationResult getSecondaryLocation();
}
