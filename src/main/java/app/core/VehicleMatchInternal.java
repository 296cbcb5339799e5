/*
 * Immutable value object for a vehicle match: type, name, location, three ETAs and the supported
 * trip types. equals compares against any VehicleMatchBase field by field through its getters.
 * hashCode mixes the same fields, and toString prints them all.
 */
package app.core;

import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import java.util.List;

import unnamed.ImmutableList;

public final class VehicleMatchInternal extends VehicleMatchBase {
    private final ImmutableList<Integer> supportedTripTypes;
    private final long pickupEta;
    private final long dropoffEta;
    private final long pickupToDropoffEta;
    private final int vehicleType;
    private final Location location;
    private final String vehicleName;

    /**
     * Stores the given references as they are. The name and trip-type list must be non-null, since
     * equals and hashCode call methods on them.
     */
    private VehicleMatchInternal(int vehicleType, String vehicleName, Location location, long pickupEta, long dropoffEta, long pickupToDropoffEta, ImmutableList<Integer> supportedTripTypes) {
        this.vehicleType = vehicleType;
        this.vehicleName = vehicleName;
        this.location = location;
        this.pickupEta = pickupEta;
        this.dropoffEta = dropoffEta;
        this.pickupToDropoffEta = pickupToDropoffEta;
        this.supportedTripTypes = supportedTripTypes;
    }

    @Override
    public final int getVehicleType() {
        return this.vehicleType;
    }

    @Override
    public final String getVehicleName() {
        return this.vehicleName;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final long getPickupEta() {
        return this.pickupEta;
    }

    @Override
    public final long getDropoffEta() {
        return this.dropoffEta;
    }

    @Override
    public final long getPickupToDropoffEta() {
        return this.pickupToDropoffEta;
    }

    @Override
    public final ImmutableList<Integer> getTripTypes() {
        return this.supportedTripTypes;
    }

    @Override
    public final String toString() {
        int vehicleType = this.vehicleType;
        String vehicleName = this.vehicleName;
        String location = String.valueOf(this.location);
        long pickupEta = this.pickupEta;
        long dropoffEta = this.dropoffEta;
        long pickupToDropoffEta = this.pickupToDropoffEta;
        String supportedTripTypes = String.valueOf(this.supportedTripTypes);
        // Pre-sizes the builder to the lengths of the name, the location text and the trip-type
        // text, plus 197 for the fixed labels and numbers. For name "Car", location "null" and
        // types "[1]" that is 3 + 197 + 4 + 3 = 207. The builder still grows if the estimate is
        // short.
        int capacity = String.valueOf(vehicleName).length() + 197 + String.valueOf(location).length() + String.valueOf(supportedTripTypes).length();
        StringBuilder builder = new StringBuilder(capacity);
        return builder.append("VehicleMatchInternal{vehicleType=").append(vehicleType).append(", vehicleName=").append(vehicleName).append(", location=").append(location).append(", pickupEta=").append(pickupEta).append(", dropoffEta=").append(dropoffEta).append(", pickupToDropoffEta=").append(pickupToDropoffEta).append(", supportedTripTypes=").append(supportedTripTypes).append("}").toString();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof VehicleMatchBase) {
            VehicleMatch match = (VehicleMatchBase) other;
            // Location is compared null-safely. The other value's trip types come from
            // getSupportedTripTypes, so two matches with equal fields are equal whatever their
            // concrete class.
            if (this.vehicleType == match.getVehicleType() && this.vehicleName.equals(match.getVehicleName()) && (this.location == null ? match.getLocation() == null : this.location.equals(match.getLocation())) && this.pickupEta == match.getPickupEta() && this.dropoffEta == match.getDropoffEta() && this.pickupToDropoffEta == match.getPickupToDropoffEta() && this.supportedTripTypes.equals((ImmutableList) match.getSupportedTripTypes())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Each field in turn is folded in by multiplying by 1000003 and XORing; a null location
        // counts as 0.
        int hash = 1;
        hash = (hash * 1000003 ^ this.vehicleType) * 1000003 ^ this.vehicleName.hashCode();
        int locationHash;
        if (this.location == null) {
            locationHash = 0;
        } else {
            locationHash = this.location.hashCode();
        }

        // Each long ETA is reduced to an int by XORing its high and low 32 bits; for a pickupEta
        // of 5 that is 0 ^ 5 = 5.
        hash = ((hash * 1000003 ^ locationHash) * 1000003 ^ (int) (this.pickupEta >>> 32 ^ this.pickupEta)) * 1000003 ^ (int) (this.dropoffEta >>> 32 ^ this.dropoffEta);
        int pickupToDropoffHash = (int) (this.pickupToDropoffEta >>> 32 ^ this.pickupToDropoffEta);

        hash = (hash * 1000003 ^ pickupToDropoffHash) * 1000003 ^ this.supportedTripTypes.hashCode();
        return hash;
    }

    /**
     * Returns the same list as getTripTypes, typed as a raw List.
     */
    @Override
    public final List getSupportedTripTypes() {
        return getTripTypes();
    }

    /**
     * The byte argument is ignored; all other values go to the private constructor.
     */
    public VehicleMatchInternal(int vehicleType, String vehicleName, Location location, long pickupEta, long dropoffEta, long pickupToDropoffEta, ImmutableList supportedTripTypes, byte b) {
        this(vehicleType, vehicleName, location, pickupEta, dropoffEta, pickupToDropoffEta, supportedTripTypes);
    }
}
