package unnamed;

import app.core.EnumLite;

/** Status of a route waypoint, stored as its number; only the unknown values are named here. */
public enum WaypointStatus implements EnumLite {
    UNKNOWN_WAYPOINT_STATUS(0),
    UNRECOGNIZED(-1);

    private final int value;

    WaypointStatus(int value) {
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
    public static WaypointStatus forNumber(int value) {
        for (WaypointStatus status : values()) {
            if (status != UNRECOGNIZED && status.value == value) {
                return status;
            }
        }
        return null;
    }
}
