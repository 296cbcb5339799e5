/*
 * Moves a single map marker along successive lists of points. The first call only places the
 * marker at the list's first point. Each later call builds one sequential animator set of optional
 * rotations and position moves across the points, replacing any set still running. currentPosition
 * is shared state: it picks where the next call starts in its list and the bearing origin, and it
 * is updated as each move starts.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.util.Property;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class MarkerAnimator2 {
    /**
     * The point the marker last began moving toward, or its starting point; null until the first
     * call.
     */
    public LatLng currentPosition;
    private final GoogleMap googleMap;
    private final int markerIconResId;
    /**
     * Replaced on every animated call; the old set is cancelled first so two sets never drive the
     * marker at once.
     */
    public AnimatorSet animatorSet;
    public Marker marker;

    public MarkerAnimator2(GoogleMap googleMap, int i) {
        this.googleMap = googleMap;
        this.markerIconResId = i;
        this.animatorSet = new AnimatorSet();
    }

    public final void animateMarker(List<LatLng> list) {
        if (this.marker == null) {
            int i = this.markerIconResId;
            // Kotlin's first throws NoSuchElementException on an empty list, so the first call
            // needs at least one point.
            LatLng first = kotlin.collections.CollectionsKt.first(list);
            BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(i);
            MarkerOptions anchor = new MarkerOptions().icon(fromResource).anchor(0.5f, 0.5f);
            anchor.position(first);
            // Installed with the first marker; it consumes marker clicks on the whole map.
            this.googleMap.setOnMarkerClickListener(NoOpMarkerClickListener.INSTANCE);
            Marker addMarker = this.googleMap.addMarker(anchor);
            this.marker = addMarker;
            this.currentPosition = kotlin.collections.CollectionsKt.first(list);
        } else {
            List<LatLng> list2;
            // Continue from the point the marker is currently at, if it is on the path
            if (!list.isEmpty() && this.currentPosition != null) {
                LatLng latLng = this.currentPosition;
                // indexOf relies on LatLng value equality, so currentPosition must match a list
                // point exactly for the path to be trimmed.
                if (list.indexOf(latLng) != -1) {
                    latLng = this.currentPosition;
                    int indexOf = list.indexOf(latLng);
                    list2 = list.subList(indexOf, list.size() - 1);
                } else {
                    list2 = list;
                }
            } else {
                list2 = list;
            }
            if (!list2.isEmpty()) {
                List<Animator> arrayList = new ArrayList<>();
                // Total move time is split evenly by integer division: 3 points give 1500 ms each
                // and 4 give 1125 ms; each rotation adds 500 ms on top.
                long size = 4500 / list2.size();
                for (final LatLng latLng2 : list2) {
                    Marker marker = this.marker;
                    LatLngEvaluator positionEvaluator = new LatLngEvaluator();
                    ObjectAnimator ofObject = ObjectAnimator.ofObject(marker, Property.of(Marker.class, LatLng.class, "position"), positionEvaluator, new LatLng[]{latLng2});
                    ofObject.setDuration(size);
                    ofObject.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public final void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                            // Runs as the move begins, so a later call treats this target as the
                            // marker's position even if the move is cancelled midway.
                            currentPosition = new LatLng(latLng2.latitude, latLng2.longitude);
                        }
                    });
                    Marker marker2 = this.marker;
                    RotationEvaluator rotationEvaluator = new RotationEvaluator();
                    Property property = Property.of(Marker.class, float.class, "rotation");
                    // Set by the first call, so it is non-null whenever this branch runs.
                    LatLng from = this.currentPosition;
                    // Bearing from the current position to the target, in degrees [0, 360)
                    double fromLongitude = from.longitude;
                    double toLongitude = latLng2.longitude;
                    double fromLatitude = Math.toRadians(from.latitude);
                    double toLatitude = Math.toRadians(latLng2.latitude);
                    double longitudeDelta = Math.toRadians(toLongitude - fromLongitude);
                    double y = Math.sin(longitudeDelta) * Math.cos(toLatitude);
                    double x1 = Math.cos(fromLatitude) * Math.sin(toLatitude);
                    double x2 = Math.sin(fromLatitude) * Math.cos(toLatitude);
                    float bearing = (float) (Math.toDegrees(Math.atan2(y, x1 - Math.cos(longitudeDelta) * x2)) + 360.0) % 360.0f;
                    ObjectAnimator objectAnimator;
                    // A bearing of exactly 0, as when the target equals the starting point, gives
                    // no rotation animator, only the move.
                    if (bearing <= 0.0f) {
                        objectAnimator = null;
                    } else {
                        objectAnimator = ObjectAnimator.ofObject(marker2, property, rotationEvaluator, new Float[]{Float.valueOf(bearing)});
                        objectAnimator.setDuration(500L);
                    }
                    if (objectAnimator != null) {
                        arrayList.add(objectAnimator);
                    }
                    arrayList.add(ofObject);
                }
                this.animatorSet.cancel();
                this.animatorSet = new AnimatorSet();
                // Each rotation plays before its move, and each pair starts only after the
                // previous one finishes.
                this.animatorSet.playSequentially(arrayList);
                this.animatorSet.start();
            }
        }
    }
}
