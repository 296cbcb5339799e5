/*
 * One selectable feedback reason from getRatingReasons: a numeric id, a description and the "rate"
 * value, all private and filled by Gson. Two reasons are equal only when all three fields match.
 */
package com.obvaria.app.ride.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RatingReason {
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    /**
     * The JSON key "rate" lands in this field, which holds the value as a string.
     */
    @SerializedName("rate")
    private String ratingsToShowReasonIn;

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this != obj) {
            if (obj instanceof RatingReason) {
                // The char ternary is only an int comparison of the two ids. The two strings are
                // then compared, with two nulls counting as equal.
                if ((this.id == ((RatingReason) obj).id ? (char) 1 : 0) != 0 && Intrinsics.areEqual(this.description, ((RatingReason) obj).description) && Intrinsics.areEqual(this.ratingsToShowReasonIn, ((RatingReason) obj).ratingsToShowReasonIn)) {
                    equal = true;
                    return equal;
                }
            }
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int reasonHash = 0;
        // The hash starts from id*31, so a reason with id 2 and null strings hashes to (62+0)*31+0
        // = 1922.
        int idHash = this.id * 31;
        String description = this.description;
        int descriptionHash = (idHash + (description != null ? description.hashCode() : 0)) * 31;
        String ratingsToShowReasonIn = this.ratingsToShowReasonIn;
        if (ratingsToShowReasonIn != null) {
            reasonHash = ratingsToShowReasonIn.hashCode();
        }
        return descriptionHash + reasonHash;
    }

    @Override
    public final String toString() {
        return "RatingReason(id=" + this.id + ", description=" + this.description + ", ratingsToShowReasonIn=" + this.ratingsToShowReasonIn + ")";
    }
}
