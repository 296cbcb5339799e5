package unnamed;

import app.core.EnumLite;

/** Status of a trip as the trip service reports it; numbers as in Trip.TripStatus. */
public enum TripStatus implements EnumLite {
    UNKNOWN_TRIP_STATUS(0),
    NEW(1),
    ENROUTE_TO_PICKUP(2),
    ARRIVED_AT_PICKUP(3),
    ENROUTE_TO_DROPOFF(4),
    COMPLETE(5),
    CANCELED(6),
    UNRECOGNIZED(-1);

    private final int value;

    TripStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant with this number, or null when there is none. */
    public static TripStatus forNumber(int value) {
        for (TripStatus status : values()) {
            if (status != UNRECOGNIZED && status.value == value) {
                return status;
            }
        }
        return null;
    }
}
