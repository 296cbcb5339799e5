package unnamed;

import app.core.EnumLite;

/** The kind of vehicle a pickup point must be reachable by. */
public enum TravelMode implements EnumLite {
    UNKNOWN_TRAVEL_MODE(0),
    FOUR_WHEELER_TRAVEL_MODE(1),
    TWO_WHEELER_TRAVEL_MODE(2),
    UNRECOGNIZED(-1);

    private final int value;

    TravelMode(int value) {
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
    public static TravelMode forNumber(int value) {
        for (TravelMode mode : values()) {
            if (mode != UNRECOGNIZED && mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
