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

/**
 * Tracks the vehicle marker and its route, and publishes them through LiveData on the main thread.
 */
public final class MarkerPositionTracker {
   public Integer previousRemainingDistance = null;
   public Integer currentRemainingDistance = null;
   public final List<Location> currentRoute = new ArrayList();
   public LatLng animatedPosition;
   public Polyline routePolyline;
   public Float animatedRotation;
   public double lengthSum;
   public double totalDistance;
   int bearing;
   public Long previousUpdateTime;
   public Long currentUpdateTime;
   public final MutableLiveData<MarkerStyles> markerLiveData;
   public final MutableLiveData<RouteStyles> polylineLiveData;
   public final Handler handler;

   public MarkerPositionTracker() {
      // The LiveData values are seeded in the constructor, so getValue is never null when
      // updateMarker and setRoute run.
      MutableLiveData var3 = this.markerLiveData = new MutableLiveData();
      MarkerStyleBuilder var1 = MarkerStyles.newStyleBuilder();
      MarkerStyles.MarkerType var2 = MarkerStyles.MarkerType.MATCHED_VEHICLE;
      if (var2 == null) {
         throw new NullPointerException("Null markerKind");
      }

      var1.markerKind = var2;
      var1.terminalLocation = null;
      var3.setValue(var1.build());
      var3 = this.polylineLiveData = new MutableLiveData();
      PolylineKindBuilder var4 = RouteStyles.newStyleBuilder();
      RouteStyles.RouteType var5 = RouteStyles.RouteType.MATCHED_VEHICLE;
      if (var5 == null) {
         throw new NullPointerException("Null polylineKind");
      }

      var4.polylineKind = var5;
      var4.latLngs = ImmutableList.copyOf(new ArrayList());
      var3.setValue(var4.build());
      // Bound to the main looper, so posted animation frames run on the UI thread, where setValue
      // is allowed.
      this.handler = new Handler(Looper.getMainLooper());
   }

   public final void updateMarker(float var1, LatLng var2) {
      MutableLiveData var3 = this.markerLiveData;
      MarkerStyleBuilder var4 = ((MarkerStyles)this.markerLiveData.getValue()).getStrokeStyleBuilder();
      var4.rotation = var1;
      // A null position clears the marker's location.
      var4.terminalLocation = var2 == null ? null : TerminalLocation.builder(var2).build();
      var3.setValue(var4.build());
   }

   public final void setRoute(List<Location> var1) {
      MutableLiveData var3 = this.polylineLiveData;
      PolylineKindBuilder var4 = ((RouteStyles)this.polylineLiveData.getValue()).getPolylineStyleBuilder();
      ImmutableList var5 = ImmutableList.copyOf(var1);
      ImmutableListBuilder var2 = new ImmutableListBuilderImpl<>();
      ImmutableList var6 = (ImmutableList)var5;
      int var7 = var6.size();
      int var8 = 0;

      while(var8 < var7) {
         Object var9 = var6.get(var8);
         ++var8;
         var2.add(((Location)var9).getLatLng());
      }

      // The builder's array is marked shared, and its first size elements are copied into the path.
      var2.forceCopy = true;
      var4.latLngs = ImmutableList.copyOf(ImmutableList.fromArray(var2.contents, var2.size));
      var3.setValue(var4.build());
   }

   public final void animateMarker() {
      int var9 = 0;
      // Cancels any frame still pending so that only one animation runs at a time.
      this.handler.removeCallbacksAndMessages((Object)null);
      Integer var3 = this.currentRemainingDistance;
      Long var4 = this.currentUpdateTime;
      Long var5 = this.previousUpdateTime;
      float var1;
      if (!this.currentRoute.isEmpty()) {
         // With only one point there is nothing to animate, so the marker jumps to it.
         if (this.currentRoute.size() == 1) {
            LatLng var19 = ((Location)this.currentRoute.get(0)).getLatLng();
            this.animatedRotation = (float)this.bearing;
            var1 = this.animatedRotation;
            this.animatedPosition = var19;
            this.updateMarker(var1, var19);
         } else if (this.previousRemainingDistance == null) {
            this.setRoute(this.currentRoute);
            LatLng var11 = ((Location)this.currentRoute.get(0)).getLatLng();
            this.animatedRotation = (float)this.bearing;
            var1 = this.animatedRotation;
            this.animatedPosition = var11;
            this.updateMarker(var1, var11);
         } else if (var3 != null && this.routePolyline != null && this.animatedPosition != null && var4 != null && var5 != null) {
            long var13 = SystemClock.elapsedRealtime();
            Polyline var18 = this.routePolyline;
            LatLng var16 = Location.create(this.animatedPosition).getLatLng();
            UnitVector var12 = LatLng2.fromDegrees(var16.latitude, var16.longitude).toPoint();
            if ((var18.size() > 0 ? 1 : 0) == 0) {
               throw new IllegalStateException(String.valueOf("Empty polyline"));
            }

            // Find the segment closest to the animated position.
            if (var18.size() != 1) {
               // Only segments closer than 10 count. If none qualifies the index stays -1, which
               // get(-1) would not accept.
               Distance var15 = Distance.of(10.0D);
               int var6 = -1;

               for(; var9 < var18.size() - 1; ++var9) {
                  Distance var14 = GeometryUtils.projectedDistance(var12, var18.get(var9), var18.get(var9 + 1));
                  if (var14.isLessThan(var15)) {
                     var6 = var9;
                     var15 = var14;
                  }
               }

               var9 = var6;
            }

            // Distance along the polyline equals the offset inside the chosen segment plus the
            // lengths of all earlier segments.
            double var10 = var18.size() == 1 ? 0.0D : GeometryUtils.segment(var12, var18.get(var9), var18.get(var9 + 1)).distanceTo(var18.get(var9));

            for(; var9 > 0; --var9) {
               var10 += var18.get(var9 - 1).distanceTo(var18.get(var9));
            }

            // Fraction of the route covered, capped at 1.0; for example, 30 along a route of
            // length 120 gives 0.25.
            var1 = var18.size() == 1 ? 0.0F : (float)Math.min(var10 / var18.length().value(), 1.0D);
            AnimateMarkerTask var17 = new AnimateMarkerTask(this, var13, var4, var5, var1, var3);
            this.handler.post(var17);
         }
      }

   }

   @Override
   public final String toString() {
      return (new ParamsBuilder(this.getClass().getSimpleName(), (byte)0)).add("animated MarkerPosition", this.animatedPosition).add("animated MarkerRotation", this.animatedRotation).add("previousRemainingDistance", this.previousRemainingDistance).add("currentRemainingDistance", this.currentRemainingDistance).add("previousUpdateTime", this.previousUpdateTime).add("currentUpdateTime", this.currentUpdateTime).add("currentRoute", this.currentRoute).add("lengthSum", this.lengthSum).add("totalDistance", this.totalDistance).toString();
   }

   public static void setRouteFor(MarkerPositionTracker var0, List var1) {
      var0.setRoute(var1);
   }
}
