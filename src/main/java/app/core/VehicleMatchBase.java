package app.core;

import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import unnamed.ImmutableList;

/** Vehicle match whose supported trip types are held as an immutable list. */
public abstract class VehicleMatchBase extends VehicleMatch {
    public abstract ImmutableList<Integer> getTripTypes();
}
