package app.core;

import com.google.android.libraries.ridesharing.consumer.model.Location;

import unnamed.ImmutableList;

/** Values collected for one VehicleMatchInternal before it is made. */
public final class VehicleMatchData {
    private VehicleMatchData() {
    }

    public static final class Builder {
        public Integer vehicleType;
        public String vehicleName;
        public Location vehicleLocation;
        public Long pickupEta;
        public Long dropoffEta;
        public Long pickupToDropoffEta;
        public ImmutableList<Integer> supportedTripTypes;

        public Builder(byte b) {
        }
    }
}
