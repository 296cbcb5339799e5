package app.core;

import android.os.SystemClock;

import com.google.android.gms.maps.model.LatLng;

import unnamed.Polyline;
import unnamed.UnitVector;

/**
 * One frame of the vehicle marker animation: moves the marker along the tracker's route from the
 * fraction already covered towards the fraction implied by the remaining distance, spread over the
 * time between the last two location updates (in seconds), and posts itself again until done.
 */
final class AnimateMarkerTask implements Runnable {
    private static final long FRAME_MILLIS = 16L;
    private final MarkerPositionTracker tracker;
    private final long startMillis;
    private final Long olderUpdateTime;
    private final Long newerUpdateTime;
    private final float startFraction;
    private final Integer remainingDistance;

    AnimateMarkerTask(MarkerPositionTracker tracker, long startMillis, Long olderUpdateTime, Long newerUpdateTime,
            float startFraction, Integer remainingDistance) {
        this.tracker = tracker;
        this.startMillis = startMillis;
        this.olderUpdateTime = olderUpdateTime;
        this.newerUpdateTime = newerUpdateTime;
        this.startFraction = startFraction;
        this.remainingDistance = remainingDistance;
    }

    @Override
    public final void run() {
        Polyline route = tracker.routePolyline;
        if (route == null || route.size() == 0) {
            return;
        }
        float target = 1.0f;
        if (tracker.totalDistance > 0.0d) {
            target = (float) Math.max(0.0d, Math.min(1.0d, 1.0d - remainingDistance.intValue() / tracker.totalDistance));
        }
        long duration = (newerUpdateTime.longValue() - olderUpdateTime.longValue()) * 1000L;
        float progress = duration <= 0L ? 1.0f : Math.min(1.0f, (SystemClock.elapsedRealtime() - startMillis) / (float) duration);
        LatLng position = pointAt(route, startFraction + (target - startFraction) * progress);
        tracker.animatedPosition = position;
        tracker.updateMarker(tracker.animatedRotation == null ? (float) tracker.bearing : tracker.animatedRotation.floatValue(), position);
        if (progress < 1.0f) {
            tracker.handler.postDelayed(this, FRAME_MILLIS);
        }
    }

    /** The point at the given fraction of the route's length. */
    private static LatLng pointAt(Polyline route, float fraction) {
        double left = route.length().value() * fraction;
        UnitVector point = route.get(route.size() - 1);
        for (int i = 1; i < route.size(); i++) {
            UnitVector a = route.get(i - 1);
            UnitVector b = route.get(i);
            double edge = a.angle(b);
            if (left <= edge) {
                double t = edge == 0.0d ? 0.0d : left / edge;
                point = UnitVector.normalize(new UnitVector(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t, a.z + (b.z - a.z) * t));
                break;
            }
            left -= edge;
        }
        LatLng2 latLng = new LatLng2(point);
        return new LatLng(latLng.latDegrees(), latLng.lngDegrees());
    }
}
