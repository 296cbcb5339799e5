/*
 * Holds a destination as private address, location and note strings, with value-based equals,
 * hashCode and toString over all three. Unlike the other classes here it has no no-arg
 * constructor, so each instance built in code must supply all three values non-null.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Destination {

    @SerializedName("address")
    private final String address;

    @SerializedName("location")
    private final String location;

    @SerializedName("note")
    private final String note;

    /**
     * All three arguments pass through Intrinsics.checkParameterIsNotNull with their names before being stored.
     */
    public Destination(String address, String location, String note) {
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(note, "note");
        this.address = address;
        this.location = location;
        this.note = note;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Destination) {
                Destination destination = (Destination) obj;
                // Fields are compared in the order address, location, note, and the first mismatch
                // ends the check.
                if (!Intrinsics.areEqual(this.address, destination.address) || !Intrinsics.areEqual(this.location, destination.location) || !Intrinsics.areEqual(this.note, destination.note)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String address = this.address;
        // Each partial sum is multiplied by 31 before the next field is added, so swapping the
        // address and location values changes the hash. For example, address "a" (hash 97) with
        // empty location and note gives 97 times 961, which is 93217.
        int hashCode = (address != null ? address.hashCode() : 0) * 31;
        String location = this.location;
        int hashCode2 = (hashCode + (location != null ? location.hashCode() : 0)) * 31;
        String note = this.note;
        return hashCode2 + (note != null ? note.hashCode() : 0);
    }

    public final String toString() {
        return "Destination(address=" + this.address + ", location=" + this.location + ", note=" + this.note + ")";
    }
}
