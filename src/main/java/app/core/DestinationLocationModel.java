/*
 * Immutable description of a chosen destination: place id, name, address, lat/long string, note
 * and a POI row type, all checked non-null. The full constructor is private. Callers build
 * instances through the mask constructor, which replaces masked arguments with defaults, or
 * through copy, which takes unmasked arguments from the caller and the rest from a source model.
 * Equality and hashing cover all six fields in declaration order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.workflows.PoiTypeSelection;

public final class DestinationLocationModel {
    public final String address;
    public final String latLong;
    public final String name;
    public final String note;
    public final String placeId;
    /**
     * Defaults to PoiTypeSelection.AutoSuggest when bit 32 of the constructor mask is set.
     */
    public final PoiTypeSelection rowType;

    /**
     * Every creation path in this class ends here, so no field is null on a constructed instance;
     * a null argument throws from the Kotlin null checks.
     */
    private DestinationLocationModel(String placeId, String name, String address, String latLong, String note, PoiTypeSelection poiTypeSelection) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(poiTypeSelection, "rowType");
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.latLong = latLong;
        this.note = note;
        this.rowType = poiTypeSelection;
    }

    /**
     * Each set bit of {@code mask} replaces the matching argument with its default value.
     */
    public DestinationLocationModel(String placeId, String name, String address, String latLong, String note, PoiTypeSelection poiTypeSelection, int mask) {
        // The bit values are 1 placeId, 2 name, 4 address, 8 latLong, 16 note and 32 rowType. Mask
        // 63 ignores all six arguments and yields empty strings with AutoSuggest, while mask 62
        // keeps only the given placeId. A null argument whose bit is clear fails in the private
        // constructor.
        this((mask & 1) != 0 ? "" : placeId, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : address, (mask & 8) != 0 ? "" : latLong, (mask & 16) != 0 ? "" : note, (mask & 32) != 0 ? PoiTypeSelection.AutoSuggest : poiTypeSelection);
    }

    public DestinationLocationModel() {
        // Mask 63 sets all six bits, so the null arguments are never read.
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Copies the model; each set bit of {@code mask} keeps the matching field of the source instead of the argument.
     */
    public static DestinationLocationModel copy(DestinationLocationModel destinationLocationModel, String str, String str2, String str3, String str4, String str5, PoiTypeSelection poiTypeSelection, int mask) {
        String placeId;
        String name;
        String address;
        String latLong;
        String note;
        PoiTypeSelection poiTypeSelection2;
        // The bits line up with the constructor mask: 1 placeId, 2 name, 4 address, 8 latLong, 16
        // note, 32 rowType. For example, with mask = 63 - 2 = 61 only the name argument is used.
        if ((mask & 1) != 0) {
            placeId = destinationLocationModel.placeId;
        } else {
            placeId = str;
        }
        if ((mask & 2) != 0) {
            name = destinationLocationModel.name;
        } else {
            name = str2;
        }
        if ((mask & 4) != 0) {
            address = destinationLocationModel.address;
        } else {
            address = str3;
        }
        if ((mask & 8) != 0) {
            latLong = destinationLocationModel.latLong;
        } else {
            latLong = str4;
        }
        if ((mask & 16) != 0) {
            note = destinationLocationModel.note;
        } else {
            note = str5;
        }
        if ((mask & 32) != 0) {
            poiTypeSelection2 = destinationLocationModel.rowType;
        } else {
            poiTypeSelection2 = poiTypeSelection;
        }
        // A null argument whose mask bit is clear is rejected by these checks before the private
        // constructor runs.
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(latLong, "latLong");
        Intrinsics.checkNotNullParameter(note, "note");
        Intrinsics.checkNotNullParameter(poiTypeSelection2, "rowType");
        return new DestinationLocationModel(placeId, name, address, latLong, note, poiTypeSelection2);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DestinationLocationModel) && Intrinsics.areEqual(placeId, ((DestinationLocationModel) obj).placeId) && Intrinsics.areEqual(name, ((DestinationLocationModel) obj).name) && Intrinsics.areEqual(address, ((DestinationLocationModel) obj).address) && Intrinsics.areEqual(latLong, ((DestinationLocationModel) obj).latLong) && Intrinsics.areEqual(note, ((DestinationLocationModel) obj).note) && Intrinsics.areEqual(rowType, ((DestinationLocationModel) obj).rowType);
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier fold as the other models, over six fields. The null branches are
     * not taken for constructed instances.
     */
    public final int hashCode() {
        String str = placeId;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = name;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = address;
        int hashCode3 = ((str3 != null ? str3.hashCode() : 0) + hashCode2) * 31;
        String str4 = latLong;
        int hashCode4 = ((str4 != null ? str4.hashCode() : 0) + hashCode3) * 31;
        String str5 = note;
        int hashCode5 = ((str5 != null ? str5.hashCode() : 0) + hashCode4) * 31;
        PoiTypeSelection poiTypeSelection = rowType;
        if (poiTypeSelection != null) {
            i = poiTypeSelection.hashCode();
        }
        return hashCode5 + i;
    }

    public final String toString() {
        return "DestinationLocationModel(placeId=" + placeId + ", name=" + name + ", address=" + address + ", latLong=" + latLong + ", note=" + note + ", rowType=" + (rowType) + ')';
    }
}
