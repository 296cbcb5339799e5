package unnamed;

import app.core.EnumLite;

/** Whether a trip is shared with other riders or exclusive. */
public enum TripTypeProto implements EnumLite {
    UNKNOWN_TRIP_TYPE(0),
    SHARED(1),
    EXCLUSIVE(2),
    UNRECOGNIZED(-1);

    private final int value;

    TripTypeProto(int value) {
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
    public static TripTypeProto forNumber(int value) {
        for (TripTypeProto type : values()) {
            if (type != UNRECOGNIZED && type.value == value) {
                return type;
            }
        }
        return null;
    }
}
