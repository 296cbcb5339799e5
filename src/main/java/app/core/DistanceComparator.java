/*
 * Orders pickup points by great-circle distance from one fixed source coordinate, so sorting with
 * it puts the nearest point first. Each compare call measures both points again with
 * SphericalUtil. Elements are cast to PickUpPoints, so any other element type fails with
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.ride.api.PickUpPoints;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator<T>
{
    /**
     * Reference point that every distance is measured from; it must be non-null or every compare
     * throws.
     */
    private LatLng source;

    @Override
    public final int compare(T o1, T o2)
    {
        LatLng sourceLocation = source;
        LatLng destinationLocation = new LatLng(((PickUpPoints)o1).coordinates.latitude,
            ((PickUpPoints)o1).coordinates.longitude);
        Intrinsics.checkParameterIsNotNull(sourceLocation, "sourceLocation");
        Intrinsics.checkParameterIsNotNull(destinationLocation, "destinationLocation");
        // Distance in metres along the sphere from the source to the first point.
        Double distance1 = SphericalUtil.computeDistanceBetween(sourceLocation,
            destinationLocation);
        LatLng sourceLocation1 = source;
        LatLng destinationLocation1 = new LatLng(((PickUpPoints)o2).coordinates.latitude,
            ((PickUpPoints)o2).coordinates.longitude);
        Intrinsics.checkParameterIsNotNull(sourceLocation1, "sourceLocation");
        Intrinsics.checkParameterIsNotNull(destinationLocation1, "destinationLocation");
        Double distance2 = SphericalUtil.computeDistanceBetween(sourceLocation1,
            destinationLocation1);
        // Ordering comes from Double.compareTo: 120.0 m against 450.0 m gives a negative result,
        // which places the first point earlier.
        return distance1 == distance2 ? 0 :
            distance1 == null ? -1 :
                distance2 == null ? 1 : distance1.compareTo(distance2);
    }

    public DistanceComparator(LatLng source)
    {
        this.source = source;
    }
}
