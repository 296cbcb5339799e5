/*
 * Tracks the number of GPS satellites. The GpsStatus callback stores the latest count in
 * satelliteCount. Each poll compares that count with reportedSatelliteCount and posts an event
 * only when they differ.
 */
package app.core;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public final class LocationHook extends NetworkMonitorBase implements GpsStatus.Listener {

  private GpsStatus gpsStatus = null;

  private double latitude = 0.0;

  private double longitude = 0.0;

  private float accuracy = 0.0f;

  private int satelliteCount = 0;

  private double altitude = 0.0;

  private double heading = 0.0;

  private float speed = 0.0f;

  private int reportedSatelliteCount = 0;

  private boolean hasFix = false;

  private boolean started = false;

  private LocationManager locationManager;

  private GpsStatus.Listener listener = this;

  public LocationHook(EventQueue monitoringService, LocationManager locationManager) {
    super(monitoringService);
    this.locationManager = locationManager;
  }

  @Override
  public final void poll() {
    boolean send = false;
    // Both counts start at 0, so nothing is sent until the callback records a nonzero count.
    if (reportedSatelliteCount != satelliteCount) {
      send = true;
      reportedSatelliteCount = satelliteCount;
    }
    if (send) {
      // Only satCount carries a measured value; lat, long and accuracy are sent as 0.0.
      Map<String, Double> data = new HashMap<>(4);
      data.put("lat", 0.0);
      data.put("long", 0.0);
      data.put("accuracy", 0.0);
      data.put("satCount", (double) reportedSatelliteCount);
      Event event = new Event(6, data);
      sink.addEvent(event);
    }
  }

  @Override
  public final void onGpsStatusChanged(int event) {
    int i2;
    switch (event) {
      case GpsStatus.GPS_EVENT_STOPPED:
      case GpsStatus.GPS_EVENT_FIRST_FIX:
        break;
      case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
        try {
          // Passing the previous GpsStatus lets the manager refill that object instead of creating
          // a new one. The first call passes null.
          gpsStatus = locationManager.getGpsStatus(gpsStatus);
          i2 = 0;
          // getSatellites gives only an Iterable, so the satellites are counted by iterating over
          // it.
          for (GpsSatellite gpsSatellite : gpsStatus.getSatellites()) {
            i2++;
          }
          satelliteCount = i2;
          return;
        } catch (Exception e) {
        }
    }
  }
}
