package app.core;

import com.obvaria.app.ride.RideActivity;

/**
 * Injector of the ride screen, handed out by the application as its ride component.
 */
public interface BaseRequest {
    void inject(RideActivity rideActivity);
}
