package app.core;

import com.google.android.libraries.ridesharing.consumer.model.PickupPoint;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import unnamed.ImmutableList;

/** Pickup point whose vehicle matches are held as an immutable list. */
public abstract class AbstractPickupPoint extends PickupPoint {
    public abstract ImmutableList<VehicleMatch> vehicleMatchList();
}
