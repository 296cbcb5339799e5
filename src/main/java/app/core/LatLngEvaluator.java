/*
 * Gives an Android animator a TypeEvaluator that moves between two LatLng positions, returning a
 * new LatLng for each animation fraction.
 */
package app.core;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {
    private final LatLngInterpolator.Helper helper = new LatLngInterpolator.Helper();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be LatLng, or the casts throw ClassCastException. For example, fraction
        // 0.25 from (0, 0) to (4, 8) gives (1, 2).
        LatLng fromLatLng = (LatLng) startValue;
        LatLng toLatLng = (LatLng) endValue;
        double toLatitude = toLatLng.latitude;
        double fromLatitude = fromLatLng.latitude;
        double fromLongitude = fromLatLng.longitude;
        double toLongitude = toLatLng.longitude;
        // linear interpolation between the two positions
        return new LatLng(((toLatitude - fromLatitude) * (double) fraction) + fromLatitude, ((toLongitude - fromLongitude) * (double) fraction) + fromLongitude);
    }
}
