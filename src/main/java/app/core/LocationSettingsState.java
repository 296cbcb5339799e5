/*
 * Result type for location settings checks: three stateless outcomes shared as single instances,
 * plus Satisfied, which carries the LocationSettingsResult. Pending, Denied and Unavailable each
 * have one INSTANCE and a private constructor, so callers can compare them by identity; a new
 * Satisfied is created for each result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsState {
    private LocationSettingsState() {
    }

    /**
     * Subclasses call this byte variant; the argument is not read.
     */
    public LocationSettingsState(byte b) {
        this();
    }

    public static final class Pending extends LocationSettingsState {
        public static final Pending INSTANCE = new Pending();

        private Pending() {
            super((byte) 0);
        }
    }

    public static final class Denied extends LocationSettingsState {
        public static final Denied INSTANCE = new Denied();

        private Denied() {
            super((byte) 0);
        }
    }

    public static final class Unavailable extends LocationSettingsState {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
            super((byte) 0);
        }
    }

    public static final class Satisfied extends LocationSettingsState {
        public final LocationSettingsResult result;

        public Satisfied(LocationSettingsResult locationSettingsResult) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(locationSettingsResult, "locationSettingsResult");
            this.result = locationSettingsResult;
        }
    }
}
