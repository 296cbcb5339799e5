/*
 * Models the outcomes of a point-of-interest selection as nested subclasses: a changed or
 * confirmed SelectedLocation, a raw map location change, a reset and a no-op. The private
 * no-argument constructor together with the public byte-taking one lets the subclasses call
 * super((byte) 0); the byte value itself is ignored.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

public abstract class PoiSelectionResult {

    public static final class LocationResultChanged extends PoiSelectionResult {
        public final SelectedLocation locationResult;

        public LocationResultChanged(SelectedLocation locationResult) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(locationResult, "locationResult");
            this.locationResult = locationResult;
        }
    }

    public static final class ActionReset extends PoiSelectionResult {
        /**
         * The private constructor means only code inside PoiSelectionResult can create an
         * ActionReset; ActionNone follows the same rule.
         */
        private ActionReset() {
            super((byte) 0);
        }
    }

    public static final class LocationChanged extends PoiSelectionResult {
        /**
         * location is public, mutable and starts null. equals and hashCode read it on each call,
         * so changing it while the object is in a hash-based collection changes its hash.
         */
        public LatLng location;

        protected LocationChanged() {
            super((byte) 0);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationChanged)) {
                return false;
            }
            return Intrinsics.areEqual(this.location, ((LocationChanged) obj).location);
        }

        @Override
        public final int hashCode() {
            LatLng latLng = this.location;
            if (latLng != null) {
                return latLng.hashCode();
            }
            // A null location hashes to 0, which agrees with equals treating two null locations as
            // equal.
            return 0;
        }

        @Override
        public final String toString() {
            return "ActionLocationChanged(latLng=" + this.location + ")";
        }
    }

    /** The location the user confirmed on the map. */
    public static final class Selected extends PoiSelectionResult {
        public final SelectedLocation location;

        public Selected(SelectedLocation location) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(location, "location");
            this.location = location;
        }
    }

    public static final class ActionNone extends PoiSelectionResult {
        private ActionNone() {
            super((byte) 0);
        }
    }

    private PoiSelectionResult() {
    }

    public PoiSelectionResult(byte b) {
        this();
    }
}
