/*
 * Driver outcomes for an ongoing booking, with two nested cases, DriverCancellation and
 * DriverNotFound, that each require a non-null booking. The base class keeps the booking in its
 * public field, and each subclass also keeps its own private reference, which its equals, hashCode
 * and toString use.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.OngoingBooking;

public abstract class DriverAction {
    public final OngoingBooking booking;

    public static final class DriverCancellation extends DriverAction {
        private final OngoingBooking booking;

        public DriverCancellation(OngoingBooking ongoingBooking) {
            // The base field is assigned before the null check runs, so the exception for a null
            // booking is thrown only after the superclass constructor has finished.
            super(ongoingBooking, (byte) 0);
            Intrinsics.checkParameterIsNotNull(ongoingBooking, "booking");
            this.booking = ongoingBooking;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Equality requires the same subclass, so a DriverCancellation and a
                // DriverNotFound holding the same booking are not equal.
                return obj instanceof DriverCancellation ? Intrinsics.areEqual(this.booking, ((DriverCancellation) obj).booking) : false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            OngoingBooking ongoingBooking = this.booking;
            return ongoingBooking != null ? ongoingBooking.hashCode() : 0;
        }

        public final String toString() {
            return "DriverCancellationType(booking=" + this.booking + ")";
        }
    }

    public static final class DriverNotFound extends DriverAction {
        private final OngoingBooking booking;

        public DriverNotFound(OngoingBooking ongoingBooking) {
            super(ongoingBooking, (byte) 0);
            Intrinsics.checkParameterIsNotNull(ongoingBooking, "booking");
            this.booking = ongoingBooking;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof DriverNotFound ? Intrinsics.areEqual(this.booking, ((DriverNotFound) obj).booking) : false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            OngoingBooking ongoingBooking = this.booking;
            return ongoingBooking != null ? ongoingBooking.hashCode() : 0;
        }

        public final String toString() {
            return "DriverNotFoundType(booking=" + this.booking + ")";
        }
    }

    /**
     * Private, so outside code reaches it only through the byte overload below.
     */
    private DriverAction(OngoingBooking ongoingBooking) {
        this.booking = ongoingBooking;
    }

    /**
     * The byte parameter is ignored; it only separates this public constructor from the private
     * one.
     */
    public DriverAction(OngoingBooking ongoingBooking, byte b) {
        this(ongoingBooking);
    }
}
