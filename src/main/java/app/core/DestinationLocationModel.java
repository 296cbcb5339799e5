package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.workflows.PoiTypeSelection;

/**
 * Immutable destination; every field is non-null and checked in the private constructor.
 */
public final class DestinationLocationModel {
    public final String address;
    public final String latLong;
    public final String name;
    public final String note;
    public final String placeId;
    public final PoiTypeSelection rowType;

    private DestinationLocationModel(String str, String str2, String str3, String str4, String str5, PoiTypeSelection poiTypeSelection) {
        Intrinsics.checkNotNullParameter(str, "placeId");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(str3, "address");
        Intrinsics.checkNotNullParameter(str4, "latLong");
        Intrinsics.checkNotNullParameter(str5, "note");
        Intrinsics.checkNotNullParameter(poiTypeSelection, "rowType");
        this.placeId = str;
        this.name = str2;
        this.address = str3;
        this.latLong = str4;
        this.note = str5;
        this.rowType = poiTypeSelection;
    }

    /**
     * Each set bit of {@code i} replaces the matching argument with its default value.
     */
    public DestinationLocationModel(String str, String str2, String str3, String str4, String str5, PoiTypeSelection poiTypeSelection, int i) {
        // Bits are 1 placeId, 2 name, 4 address, 8 latLong, 16 note, 32 rowType. For example, mask
        // 6 uses empty name and address and keeps the other arguments.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? PoiTypeSelection.AutoSuggest : poiTypeSelection);
    }

    public DestinationLocationModel() {
        // Mask 63 sets all six bits, so every field gets its default.
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Copies the model; each set bit of {@code i} keeps the matching field of the source instead of the argument.
     */
    public static DestinationLocationModel copy(DestinationLocationModel destinationLocationModel, String str, String str2, String str3, String str4, String str5, PoiTypeSelection poiTypeSelection, int i) {
        String str6;
        String str7;
        String str8;
        String str9;
        String str10;
        PoiTypeSelection poiTypeSelection2;
        // The bits line up with the constructor mask: 1 placeId, 2 name, 4 address, 8 latLong, 16
        // note, 32 rowType. For example, with i = 63 - 2 = 61 only the name argument is used.
        if ((i & 1) != 0) {
            str6 = destinationLocationModel.placeId;
        } else {
            str6 = str;
        }
        if ((i & 2) != 0) {
            str7 = destinationLocationModel.name;
        } else {
            str7 = str2;
        }
        if ((i & 4) != 0) {
            str8 = destinationLocationModel.address;
        } else {
            str8 = str3;
        }
        if ((i & 8) != 0) {
            str9 = destinationLocationModel.latLong;
        } else {
            str9 = str4;
        }
        if ((i & 16) != 0) {
            str10 = destinationLocationModel.note;
        } else {
            str10 = str5;
        }
        if ((i & 32) != 0) {
            poiTypeSelection2 = destinationLocationModel.rowType;
        } else {
            poiTypeSelection2 = poiTypeSelection;
        }
        // Checks run after merging, so a null argument is allowed only when its bit keeps the
        // source value.
        Intrinsics.checkNotNullParameter(str6, "placeId");
        Intrinsics.checkNotNullParameter(str7, "name");
        Intrinsics.checkNotNullParameter(str8, "address");
        Intrinsics.checkNotNullParameter(str9, "latLong");
        Intrinsics.checkNotNullParameter(str10, "note");
        Intrinsics.checkNotNullParameter(poiTypeSelection2, "rowType");
        return new DestinationLocationModel(str6, str7, str8, str9, str10, poiTypeSelection2);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DestinationLocationModel) && Intrinsics.areEqual(placeId, ((DestinationLocationModel) obj).placeId) && Intrinsics.areEqual(name, ((DestinationLocationModel) obj).name) && Intrinsics.areEqual(address, ((DestinationLocationModel) obj).address) && Intrinsics.areEqual(latLong, ((DestinationLocationModel) obj).latLong) && Intrinsics.areEqual(note, ((DestinationLocationModel) obj).note) && Intrinsics.areEqual(rowType, ((DestinationLocationModel) obj).rowType);
        }
        return true;
    }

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
