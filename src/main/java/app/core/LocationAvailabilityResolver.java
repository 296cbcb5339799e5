package app.core;

import com.google.android.gms.location.LocationRequest;

/**
 * Checks whether location settings allow tracking and reports a LocationSettingsState.
 */
public interface LocationAvailabilityResolver {
    ApiClientManager getSettings();

    LocationRequest getLocationRequest2();

    void subscribe(Function1<? super LocationSettingsState, Unit2> function1);
}
