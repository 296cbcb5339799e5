package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.ImmutableSet;

/**
 * Access point of a terminal point: the place, the travel modes that reach it, and the points on
 * and off the road segment.
 */
public final class PlaceSegmentInternal extends RideAccessPoint {
    private final String placeId;
    private final ImmutableSet<Integer> travelModes;
    private final LatLng onSegment;
    private final LatLng offSegment;

    public PlaceSegmentInternal(String placeId, ImmutableSet<Integer> travelModes, LatLng onSegment, LatLng offSegment, byte unused) {
        this.placeId = placeId;
        this.travelModes = travelModes;
        this.onSegment = onSegment;
        this.offSegment = offSegment;
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public ImmutableSet<Integer> getModes() {
        return travelModes;
    }

    @Override
    public LatLng getOrigin() {
        return onSegment;
    }

    @Override
    public LatLng getDestination() {
        return offSegment;
    }
}
