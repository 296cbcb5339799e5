package app.core;

import android.location.Location;

/**
 * Reports the user's location to the trackers.
 */
public final class LocationEvent extends AnalyticsEvent {
  public final Location location;

  public LocationEvent(Location location) {
    this.location = location;
  }
}
