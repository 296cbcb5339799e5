/*
 * Holds a chosen place as an immutable value: place id, name, address, coordinates and a note. The
 * public constructor supplies empty strings for place id and note, so locations built through it
 * differ only by name, address and coordinates. equals, hashCode and toString each cover all five
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.LatLng;

public final class SelectedLocation {
    public final String address;
    public final LatLng latLong;
    public final String name;
    private final String note;
    public final String placeId;

    /**
     * All five fields pass through Intrinsics.checkParameterIsNotNull. note has no accessor, but it still takes part in equals,
     * hashCode and toString.
     */
    private SelectedLocation(String placeId, String name, String address, LatLng latLong, String note) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(latLong, "latLong");
        Intrinsics.checkParameterIsNotNull(note, "note");
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.latLong = latLong;
        this.note = note;
    }

    public SelectedLocation(String name, String address, LatLng latLong) {
        // Delegates with an empty place id and note, so two instances made through this
        // constructor are equal exactly when name, address and latLong are equal.
        this("", name, address, latLong, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedLocation)) {
            return false;
        }
        SelectedLocation selectedLocation = (SelectedLocation) obj;
        // Checks the fields in the same order hashCode uses and stops at the first field that
        // differs.
        return Intrinsics.areEqual(this.placeId, selectedLocation.placeId) && Intrinsics.areEqual(this.name, selectedLocation.name) && Intrinsics.areEqual(this.address, selectedLocation.address) && Intrinsics.areEqual(this.latLong, selectedLocation.latLong) && Intrinsics.areEqual(this.note, selectedLocation.note);
    }

    @Override
    public final int hashCode() {
        String placeId = this.placeId;
        int i = 0;
        // Chains placeId, name, address, latLong and note with multiplier 31. For example, field
        // hashes 1, 2, 3, 4 and 5 give ((((1 * 31 + 2) * 31 + 3) * 31 + 4) * 31 + 5) = 986115.
        // Larger values overflow and wrap, as int arithmetic does in Java.
        int hashCode = (placeId != null ? placeId.hashCode() : 0) * 31;
        String name = this.name;
        int nameHash = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String address = this.address;
        int addressHash = (nameHash + (address != null ? address.hashCode() : 0)) * 31;
        LatLng latLng = this.latLong;
        int latLongHash = (addressHash + (latLng != null ? latLng.hashCode() : 0)) * 31;
        String note = this.note;
        if (note != null) {
            i = note.hashCode();
        }
        return latLongHash + i;
    }

    @Override
    public final String toString() {
        return "POILocationMapResult(placeId=" + this.placeId + ", name=" + this.name + ", address=" + this.address + ", latLong=" + this.latLong + ", note=" + this.note + ")";
    }
}
