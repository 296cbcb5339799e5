/*
 * Exposes an ApiClientManager and a LocationRequest, and passes LocationSettingsState results to a
 * subscribed callback.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.location.LocationRequest;

public interface LocationAvailabilityResolver {
    ApiClientManager getSettings();

    LocationRequest getLocationRequest2();

    void subscribe(Function1<? super LocationSettingsState, Unit> function1);
}
