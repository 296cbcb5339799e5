/*
 * Keeps the state for animating a matched-vehicle marker along its route and publishes the marker
 * and route styles through two LiveData holders. updateMarker and setRoute each read the current
 * published value, derive a copy with new fields and publish it, so both holders must hold a
 * value. The constructor ensures this by seeding them. animateMarker cancels any pending step,
 * then either places the marker directly or posts an AnimateMarkerTask to the main-thread handler
 * with the fraction of the route already covered.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.Distance;
import unnamed.MarkerStyles;
import unnamed.ImmutableList;
import unnamed.Polyline;
import unnamed.RouteStyles;
import unnamed.UnitVector;

public final class MarkerPositionTracker {
   /**
    * When null, animateMarker publishes the route and snaps the marker to its first point instead
    * of animating.
    */
   public Integer previousRemainingDistance = null;
   public Integer currentRemainingDistance = null;
   /**
    * Ordered route points: with none, animateMarker does nothing; with one, the marker is pinned
    * to that point.
    */
   public final List<Location> currentRoute = new ArrayList();
   public LatLng animatedPosition;
   /**
    * Must be set and hold at least one point for the animated branch; animateMarker throws on an
    * empty polyline.
    */
   public Polyline routePolyline;
   public Float animatedRotation;
   public double lengthSum;
   public double totalDistance;
   /**
    * Integer heading used as the marker rotation whenever the marker is placed without animation.
    */
   int bearing;
   public Long previousUpdateTime;
   public Long currentUpdateTime;
   public final MutableLiveData<MarkerStyles> markerLiveData;
   public final MutableLiveData<RouteStyles> polylineLiveData;
   /**
    * Bound to the main looper, so posted animation steps run on the UI thread, where
    * LiveData.setValue must be called; the constructor's setValue calls need that thread too.
    */
   public final Handler handler;

   public MarkerPositionTracker() {
      MutableLiveData liveData = this.markerLiveData = new MutableLiveData();
      MarkerStyleBuilder markerStyleBuilder = MarkerStyles.newStyleBuilder();
      MarkerStyles.MarkerType markerType = MarkerStyles.MarkerType.MATCHED_VEHICLE;
      if (markerType == null) {
         throw new NullPointerException("Null markerKind");
      }

      markerStyleBuilder.markerKind = markerType;
      markerStyleBuilder.terminalLocation = null;
      liveData.setValue(markerStyleBuilder.build());
      liveData = this.polylineLiveData = new MutableLiveData();
      PolylineKindBuilder polylineBuilder = RouteStyles.newStyleBuilder();
      RouteStyles.RouteType routeType = RouteStyles.RouteType.MATCHED_VEHICLE;
      if (routeType == null) {
         throw new NullPointerException("Null polylineKind");
      }

      polylineBuilder.polylineKind = routeType;
      // Starts with an empty path, so getValue in setRoute never returns null.
      polylineBuilder.latLngs = ImmutableList.copyOf(new ArrayList());
      liveData.setValue(polylineBuilder.build());
      this.handler = new Handler(Looper.getMainLooper());
   }

   public final void updateMarker(float rotation, LatLng position) {
      MutableLiveData liveData = this.markerLiveData;
      // Reads the current value, which the constructor guarantees exists, and sets rotation and
      // location on a builder derived from it.
      MarkerStyleBuilder styleBuilder = ((MarkerStyles)this.markerLiveData.getValue()).getStrokeStyleBuilder();
      styleBuilder.rotation = rotation;
      // A null position publishes a marker with no terminal location.
      styleBuilder.terminalLocation = position == null ? null : TerminalLocation.builder(position).build();
      liveData.setValue(styleBuilder.build());
   }

   public final void setRoute(List<Location> route) {
      MutableLiveData liveData = this.polylineLiveData;
      PolylineKindBuilder polylineBuilder = ((RouteStyles)this.polylineLiveData.getValue()).getPolylineStyleBuilder();
      ImmutableList routeCopy = ImmutableList.copyOf(route);
      ImmutableListBuilder latLngsBuilder = new ImmutableListBuilderImpl<>();
      ImmutableList locations = (ImmutableList)routeCopy;
      int count = locations.size();
      int index = 0;

      while(index < count) {
         Object location = locations.get(index);
         ++index;
         latLngsBuilder.add(((Location)location).getLatLng());
      }

      // The builder's array is marked shared, and its first size elements are copied into the path.
      latLngsBuilder.forceCopy = true;
      polylineBuilder.latLngs = ImmutableList.copyOf(ImmutableList.fromArray(latLngsBuilder.contents, latLngsBuilder.size));
      liveData.setValue(polylineBuilder.build());
   }

   public final void animateMarker() {
      int segmentIndex = 0;
      // Drops any step still queued from an earlier call, so it does not run alongside the new
      // one.
      this.handler.removeCallbacksAndMessages((Object)null);
      Integer remainingDistance = this.currentRemainingDistance;
      Long currentUpdateTime = this.currentUpdateTime;
      Long previousUpdateTime = this.previousUpdateTime;
      // Holds the marker rotation in the first two branches and, in the last, the covered route
      // fraction from 0 to 1.
      float rotationOrFraction;
      if (!this.currentRoute.isEmpty()) {
         if (this.currentRoute.size() == 1) {
            LatLng onlyPoint = ((Location)this.currentRoute.get(0)).getLatLng();
            this.animatedRotation = (float)this.bearing;
            rotationOrFraction = this.animatedRotation;
            this.animatedPosition = onlyPoint;
            this.updateMarker(rotationOrFraction, onlyPoint);
         } else if (this.previousRemainingDistance == null) {
            this.setRoute(this.currentRoute);
            LatLng firstPoint = ((Location)this.currentRoute.get(0)).getLatLng();
            this.animatedRotation = (float)this.bearing;
            rotationOrFraction = this.animatedRotation;
            this.animatedPosition = firstPoint;
            this.updateMarker(rotationOrFraction, firstPoint);
         } else if (remainingDistance != null && this.routePolyline != null && this.animatedPosition != null && currentUpdateTime != null && previousUpdateTime != null) {
            long startMillis = SystemClock.elapsedRealtime();
            Polyline polyline = this.routePolyline;
            LatLng position = Location.create(this.animatedPosition).getLatLng();
            UnitVector positionPoint = LatLng2.fromDegrees(position.latitude, position.longitude).toPoint();
            if ((polyline.size() > 0 ? 1 : 0) == 0) {
               throw new IllegalStateException(String.valueOf("Empty polyline"));
            }

            // Find the segment closest to the animated position.
            if (polyline.size() != 1) {
               // Segments at this distance or farther are never chosen; only a strictly smaller
               // distance replaces the best, so ties keep the earlier segment.
               Distance closestDistance = Distance.of(10.0D);
               int closestIndex = -1;

               for(; segmentIndex < polyline.size() - 1; ++segmentIndex) {
                  Distance distance = GeometryUtils.projectedDistance(positionPoint, polyline.get(segmentIndex), polyline.get(segmentIndex + 1));
                  if (distance.isLessThan(closestDistance)) {
                     closestIndex = segmentIndex;
                     closestDistance = distance;
                  }
               }

               segmentIndex = closestIndex;
            }

            // Distance along the chosen segment from its start to the projected position; the loop
            // below adds the length of each earlier segment.
            double distanceAlong = polyline.size() == 1 ? 0.0D : GeometryUtils.segment(positionPoint, polyline.get(segmentIndex), polyline.get(segmentIndex + 1)).distanceTo(polyline.get(segmentIndex));

            for(; segmentIndex > 0; --segmentIndex) {
               distanceAlong += polyline.get(segmentIndex - 1).distanceTo(polyline.get(segmentIndex));
            }

            // Example: segments of 30 and 70 (length 100), with the position projected 20 past the
            // second segment's start, give (20 + 30) / 100 = 0.5; Math.min caps overshoot at 1.
            rotationOrFraction = polyline.size() == 1 ? 0.0F : (float)Math.min(distanceAlong / polyline.length().value(), 1.0D);
            AnimateMarkerTask task = new AnimateMarkerTask(this, startMillis, currentUpdateTime, previousUpdateTime, rotationOrFraction, remainingDistance);
            this.handler.post(task);
         }
      }

   }

   @Override
   public final String toString() {
      return (new ParamsBuilder(this.getClass().getSimpleName(), (byte)0)).add("animated MarkerPosition", this.animatedPosition).add("animated MarkerRotation", this.animatedRotation).add("previousRemainingDistance", this.previousRemainingDistance).add("currentRemainingDistance", this.currentRemainingDistance).add("previousUpdateTime", this.previousUpdateTime).add("currentUpdateTime", this.currentUpdateTime).add("currentRoute", this.currentRoute).add("lengthSum", this.lengthSum).add("totalDistance", this.totalDistance).toString();
   }

   public static void setRouteFor(MarkerPositionTracker tracker, List route) {
      tracker.setRoute(route);
   }
}
