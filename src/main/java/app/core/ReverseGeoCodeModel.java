/*
 * An immutable value holding a place name, address and coordinate string, with equality, hashing
 * and text output over all three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseGeoCodeModel {
    public final String address;
    public final String latLong;
    public final String name;

    public ReverseGeoCodeModel() {
        // Defaults all three fields to empty strings rather than null.
        this(""   , "", "");
    }

    /**
     * Arguments come in the order name, address, latLong, which differs from the field declaration
     * order; since all three are strings, passing them in field order would swap values without
     * any compile error.
     */
    public ReverseGeoCodeModel(String name, String address, String latLong) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(latLong, "latLong");
        this.name = name;
        this.address = address;
        this.latLong = latLong;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof ReverseGeoCodeModel) {
                ReverseGeoCodeModel model = (ReverseGeoCodeModel)other;
                if(Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.address, model.address) && Intrinsics.areEqual(this.latLong, model.latLong)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The constructor rejects nulls, so the 0 branches below are never taken. Example: name
        // "a" (97), address "b" (98) and latLong "c" (99) give (97 * 31 + 98) * 31 + 99 = 96354.
        String nameValue = this.name;
        int nameHash;
        if(nameValue != null) {
            nameHash = nameValue.hashCode();
        } else {
            nameHash = 0;
        }

        int result = nameHash * 31;
        String value = this.address;
        int addressHash;
        if(value != null) {
            addressHash = value.hashCode();
        } else {
            addressHash = 0;
        }

        int combined = (result + addressHash) * 31;
        value = this.latLong;
        int latLongHash;
        if(value != null) {
            latLongHash = value.hashCode();
        } else {
            latLongHash = 0;
        }

        return combined + latLongHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReverseGeoCodeModel(name=");
        builder.append(this.name);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", latLong=");
        builder.append(this.latLong);
        builder.append(")");
        return builder.toString();
    }
}
