package app.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.AccessPoint;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

/**
 * Access point whose travel modes come from the ImmutableSet returned by getModes.
 */
public abstract class RideAccessPoint extends AccessPoint
{

    public RideAccessPoint()
    {
    }

    public abstract LatLng getDestination();

    public abstract LatLng getOrigin();

    @Override
    public Set getTravelModes()
    {
        return getModes();
    }

    public abstract ImmutableSet<Integer> getModes();
}
