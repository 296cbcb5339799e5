/*
 * Passes consumer trip callbacks into PickupMapViewModel and its marker tracker. Status codes are
 * translated and applied to the view model. Route updates rebuild the tracker's polyline and its
 * length sums. Vehicle updates either animate the marker or place it directly, and every vehicle
 * update publishes the remaining distance. The route and vehicle callbacks share the tracker's
 * route, remaining distances, update times and handler, so a new route cancels pending handler
 * work and clears the stored distances.
 */
package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripCallback;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.VehicleLocation;

import java.util.List;

import unnamed.ImmutableList;
import unnamed.PickupMapViewModel;
import unnamed.Polyline;
import unnamed.UnitVector;

public final class TripUpdateCallback extends ConsumerTripCallback {
  private final PickupMapViewModel viewModel;

  public TripUpdateCallback(PickupMapViewModel pickupMapViewModel) {
    viewModel = pickupMapViewModel;
  }

  @Override
  public final void onTripStatusUpdated(String str, int i) {
    // Codes that are not in the map are ignored.
    Integer num = (Integer) PickupMapViewModel.getStateCodeMap().get(i);
    if (num != null) {
      PickupMapViewModel.applyState(viewModel, num);
      // Once the pickup point is no longer loading, this callback is unregistered through the view
      // model.
      if (!viewModel.isPickupPointLoading()) {
        PickupMapViewModel.unregisterTripCallback(viewModel);
      }
    }
  }

  @Override
  public final void onTripRouteUpdated(String str, List<Location> list) {
    MarkerPositionTracker vehicleDensityController = PickupMapViewModel.markerTrackerOf(viewModel);
    List<Location> route = vehicleDensityController.currentRoute;
    // An identical route is ignored, which leaves the tracker's state untouched.
    if (!list.equals(route)) {
      // Passing null removes every pending callback and message on the handler.
      vehicleDensityController.handler.removeCallbacksAndMessages(null);
      vehicleDensityController.previousRemainingDistance = null;
      vehicleDensityController.currentRemainingDistance = null;
      vehicleDensityController.currentRoute.clear();
      vehicleDensityController.currentRoute.addAll(list);
      ImmutableList routeCopy = ImmutableList.copyOf(vehicleDensityController.currentRoute);
      ImmutableListBuilder builder = new ImmutableListBuilderImpl<>();
      int size = routeCopy.size();
      int index = 0;
      while (index < size) {
        Object element = routeCopy.get(index);
        index++;
        LatLng latLng = ((Location) element).getLatLng();
        // Each route location becomes a point built from its degrees, ready for the Polyline.
        builder.add(LatLng2.fromDegrees(latLng.latitude, latLng.longitude).toPoint());
      }
      builder.forceCopy = true;
      ImmutableList<UnitVector> points = ImmutableList.fromArray(builder.contents, builder.size);
      vehicleDensityController.routePolyline = new Polyline(points);
      Polyline polyline2 = vehicleDensityController.routePolyline;
      vehicleDensityController.lengthSum = 0.0d;
      vehicleDensityController.totalDistance = 0.0d;
      // Starts at 1 so each vertex pairs with its predecessor. A route of zero or one vertex
      // leaves both sums at 0.
      for (int i = 1; i < polyline2.numVertices(); i++) {
        double previousLength = vehicleDensityController.lengthSum;
        UnitVector previous = polyline2.vertex(i - 1);
        UnitVector current = polyline2.vertex(i);
        // lengthSum adds the angle between consecutive points; totalDistance below adds the
        // distance over the ground.
        vehicleDensityController.lengthSum = previousLength + previous.angle(current);
        double previousDistance = vehicleDensityController.totalDistance;
        LatLng2 geoPoint = new LatLng2(polyline2.vertex(i - 1));
        double latitude = geoPoint.latDegrees();
        double longitude = geoPoint.lngDegrees();
        LatLng latLng2 = new LatLng(latitude, longitude);
        LatLng2 geoPoint2 = new LatLng2(polyline2.vertex(i));
        double latitude2 = geoPoint2.latDegrees();
        double longitude2 = geoPoint2.lngDegrees();
        LatLng latLng3 = new LatLng(latitude2, longitude2);
        double radians = Math.toRadians(latLng2.latitude);
        double radians2 = Math.toRadians(latLng2.longitude);
        double radians3 = Math.toRadians(latLng3.latitude);
        double radians4 = Math.toRadians(latLng3.longitude);
        // The sign of this difference does not matter, because only its squared sine is used.
        double deltaLng = radians2 - radians4;
        double deltaLat = radians3 - radians;
        // Example: two points one degree of latitude apart on the same meridian give
        // sin(0.0087266) = 0.0087265. The asin of that, times 2, is 0.0174533, and times 6371009
        // that is about 111,195 metres.
        double sin = Math.sin(deltaLat * 0.5d);
        double sin2 = Math.sin(deltaLng * 0.5d);
        // haversine distance between consecutive vertices, in metres
        vehicleDensityController.totalDistance = previousDistance + (Math.asin(Math.sqrt((Math.cos(radians) * Math.cos(radians3) * sin2 * sin2) + (sin * sin))) * 2.0d * 6371009.0d);
      }
    }
  }

  @Override
  public final void onTripPickupLocationUpdated(String str, TerminalLocation terminalLocation) {
    viewModel.selectPickupLocation(terminalLocation);
  }

  @Override
  public final void onTripDropoffLocationUpdated(String str, TerminalLocation terminalLocation) {
    viewModel.moveTo(terminalLocation);
  }

  @Override
  public final void onTripVehicleLocationOrRemainingDistanceUpdated(String str, VehicleLocation vehicleLocation, Integer num) {
    MarkerPositionTracker vehicleDensityController = PickupMapViewModel.markerTrackerOf(viewModel);
    // A null vehicle location skips all marker work, but the remaining distance is still published
    // below.
    if (vehicleLocation != null) {
      vehicleDensityController.bearing = vehicleLocation.getHeading();
      // Animation needs both a remaining distance and a non-empty route. Otherwise the marker is
      // placed at the reported position with the new bearing.
      if (num != null && !vehicleDensityController.currentRoute.isEmpty()) {
        // A repeat of the same remaining distance does nothing.
        if (vehicleDensityController.currentRemainingDistance == null || !vehicleDensityController.currentRemainingDistance.equals(num)) {
          Integer currentRemaining = vehicleDensityController.currentRemainingDistance;
          // When the stored distance was 0, pending handler work is cancelled before the new value
          // is shifted in.
          if (currentRemaining != null && currentRemaining.intValue() == 0) {
            vehicleDensityController.handler.removeCallbacksAndMessages(null);
          }
          vehicleDensityController.previousRemainingDistance = vehicleDensityController.currentRemainingDistance;
          vehicleDensityController.currentRemainingDistance = num;
          // The time fields shift like the distances. currentUpdateTime takes the time stored on
          // the prior change, and previousUpdateTime takes the value read from this location's
          // update time.
          vehicleDensityController.currentUpdateTime = vehicleDensityController.previousUpdateTime;
          vehicleDensityController.previousUpdateTime = vehicleLocation.getUpdateTime().c;
          vehicleDensityController.animateMarker();
        }
      } else {
        vehicleDensityController.animatedPosition = vehicleLocation.getLatLng();
        vehicleDensityController.animatedRotation = Float.valueOf((float) vehicleDensityController.bearing);
        vehicleDensityController.updateMarker(vehicleDensityController.animatedRotation.floatValue(), vehicleDensityController.animatedPosition);
      }
    }
    // Published even when num is null or the vehicle location is null.
    PickupMapViewModel.remainingDistanceOf(viewModel).setValue(num);
  }
}
