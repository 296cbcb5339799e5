/*
 * Moves one map marker along a tracked vehicle's location updates, turning it toward each next
 * point before moving it there. setVehicleType has to be called first, because animateRoute does
 * nothing until a vehicle type is set. The first animateRoute call after that only places the
 * marker at the last location. Later calls build a rotation and a position animator for each
 * remaining point and play them in order in one AnimatorSet, which replaces any set still running.
 * lastLocation links the steps: animators update it as they start, animateRoute uses it to skip
 * points already passed, and positionListener is told each new position.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.util.Property;

import com.obvaria.app.livetracking.LiveTracking;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class MarkerAnimator {
    /**
     * Null until the first animateRoute call after a vehicle type is set, and null again after
     * reset.
     */
    public Marker marker;
    public Function1<? super LatLng, Unit> positionListener;
    /**
     * The last position the marker was placed at or began moving to.
     */
    LatLng lastLocation;
    private AnimatorSet animatorSet;
    private LiveTracking.VehicleType vehicleType;
    private Integer markerIconRes;
    private final MapManager mapManager;

    public MarkerAnimator(MapManager mapManager) {
        Intrinsics.checkParameterIsNotNull(mapManager, "mapManager");
        this.mapManager = mapManager;
        this.animatorSet = new AnimatorSet();
    }

    public final void animateRoute(List<LatLng> locations) {
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        // Updates that arrive before setVehicleType are dropped, and no marker is created for
        // them.
        if (vehicleType == null) {
            return;
        }
        if (marker == null) {
            Integer num = markerIconRes;
            // setVehicleType stores the icon resource together with the vehicle type, so the
            // resource is set by the time this branch runs.
            if (num == null) {
                Intrinsics.throwNpe();
            }
            int intValue = num.intValue();
            LatLng location = ListUtils.last(locations);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(intValue);
            MarkerOptions options = new MarkerOptions().icon(descriptor).anchor(0.5f, 0.5f).position(location);
            Intrinsics.checkExpressionValueIsNotNull(options, "markerOptions");
            // On the first update the marker is placed directly at the newest point with no
            // animation.
            marker = mapManager.addMarker(options);
            lastLocation = ListUtils.last(locations);
            Function1<? super LatLng, Unit> function1 = positionListener;
            if (function1 != null) {
                function1.invoke(ListUtils.last(locations));
            }
            return;
        }
        List<LatLng> calculateDelta = locations;
        // Trims the route so it starts at the last known position. For [A, B, C, D] with
        // lastLocation B, subList(1, 3) gives [B, C]. If lastLocation is not in the list, the
        // whole list is used.
        if (!calculateDelta.isEmpty() && lastLocation != null) {
            LatLng it = lastLocation;
            if (it == null) {
                Intrinsics.throwNpe();
            }
            if (locations.indexOf(it) != -1) {
                LatLng it2 = lastLocation;
                if (it2 == null) {
                    Intrinsics.throwNpe();
                }
                int index = locations.indexOf(it2);
                Intrinsics.checkParameterIsNotNull(locations, "$this$lastIndex");
                calculateDelta = locations.subList(index, locations.size() - 1);
            }
        }
        if (!calculateDelta.isEmpty()) {
            List animatorUpdateList = new ArrayList();
            // The 4500 ms are split evenly across the steps with integer division. Three points
            // give 1500 ms for each position animator.
            long duration = 4500 / ((long) calculateDelta.size());
            for (LatLng location2 : calculateDelta) {
                Marker phoneMarker = marker;
                if (phoneMarker == null) {
                    Intrinsics.throwNpe();
                }
                TypeEvaluator evaluator = new LatLngEvaluator();
                LatLng[] targetLatLng = new LatLng[]{location2};
                Animator positionAnimator = ObjectAnimator.ofObject(phoneMarker, Property.of(Marker.class, LatLng.class, "position"), evaluator, targetLatLng);
                Intrinsics.checkExpressionValueIsNotNull(positionAnimator, "positionAnimator");
                positionAnimator.setDuration(duration);
                // When a step begins, its target becomes lastLocation and is reported to
                // positionListener as a new LatLng object.
                positionAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationStart(Animator animator) {
                        Function1<? super LatLng, Unit> function1;
                        super.onAnimationStart(animator);
                        MarkerAnimator markerAnimator = MarkerAnimator.this;
                        LatLng latLng = location2;
                        markerAnimator.lastLocation = new LatLng(latLng.latitude, latLng.longitude);
                        if (!(MarkerAnimator.this.positionListener == null || (function1 = MarkerAnimator.this.positionListener) == null)) {
                            LatLng latLng2 = MarkerAnimator.this.lastLocation;
                            if (latLng2 == null) {
                                Intrinsics.throwNpe();
                            }
                            function1.invoke(latLng2);
                        }
                    }
                });
                Marker phoneMarker2 = marker;
                if (phoneMarker2 == null) {
                    Intrinsics.throwNpe();
                }
                TypeEvaluator evaluator2 = new AngleEvaluator();
                Animator animator = null;
                Property property = Property.of(Marker.class, Float.TYPE, "rotation");
                // Read while the animators are being built, before any of them starts, so every
                // bearing in one call is measured from the same starting position.
                LatLng previousPosition = lastLocation;
                if (previousPosition == null) {
                    Intrinsics.throwNpe();
                }
                // Initial bearing from the previous position to the next one, in degrees within [0, 360)
                double previousLng = (double) previousPosition.longitude;
                double targetLng = (double) location2.longitude;
                double lat1 = Math.toRadians((double) previousPosition.latitude);
                double lat2 = Math.toRadians((double) location2.latitude);
                double deltaLng = Math.toRadians(targetLng - previousLng);
                double y = Math.sin(deltaLng) * Math.cos(lat2);
                double x = (Math.cos(lat1) * Math.sin(lat2)) - ((Math.sin(lat1) * Math.cos(lat2)) * Math.cos(deltaLng));
                // atan2 returns a value in (-180, 180], so adding 360 and taking % 360 maps it
                // into [0, 360). Moving due east along the equator gives y = sin(deltaLng), x = 0,
                // and therefore 90.
                float bearing = (float) (Math.toDegrees(Math.atan2(y, x)) + 360.0d) % 360.0f;
                // A bearing of exactly 0 adds no rotation step. This includes moving due north and
                // a target equal to the previous position, where atan2(0, 0) is 0.
                if (bearing > 0.0f) {
                    Animator animator2 = ObjectAnimator.ofObject(phoneMarker2, property, evaluator2, new Float[]{Float.valueOf(bearing)});
                    Intrinsics.checkExpressionValueIsNotNull(animator2, "rotationAnimator");
                    animator2.setDuration(500L);
                    animator = animator2;
                }
                if (animator != null) {
                    animatorUpdateList.add(animator);
                }
                // Adding the rotation before the move makes the marker turn for 500 ms and then
                // travel.
                animatorUpdateList.add(positionAnimator);
            }
            List list = animatorUpdateList;
            // Cancelling the running set stops animators from an earlier update, so they cannot
            // keep moving the marker or overwrite lastLocation.
            this.animatorSet.cancel();
            this.animatorSet = new AnimatorSet();
            this.animatorSet.playSequentially(list);
            this.animatorSet.start();
        }
    }

    /**
     * The vehicle type and icon are kept, so the next animateRoute call places a new marker at
     * once.
     */
    public final void reset() {
        this.lastLocation = null;
        this.animatorSet.cancel();
        Marker currentMarker = this.marker;
        if (currentMarker != null) {
            currentMarker.remove();
        }
        this.marker = null;
    }

    public final void setVehicleType(LiveTracking.VehicleType vehicleType, int markerRes) {
        Intrinsics.checkParameterIsNotNull(vehicleType, "vehicleType");
        // The icon of an existing marker is changed only when switching from one set type to
        // another. On the first call the resource is only stored and is used when the marker is
        // created.
        if (this.vehicleType != null && this.vehicleType != vehicleType) {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(markerRes);
            Marker currentMarker = this.marker;
            if (currentMarker != null) {
                currentMarker.setIcon(descriptor);
            }
        }
        this.vehicleType = vehicleType;
        this.markerIconRes = markerRes;
    }
}
