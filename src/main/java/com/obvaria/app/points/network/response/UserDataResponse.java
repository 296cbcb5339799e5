/*
 * Describes one leaderboard user: country code, boxed point total, name, rank, the last three
 * digits of a mobile number and initials, all read by Gson. The fields are final and have no
 * setters, so after parsing an entry is read-only for Java code. Equality compares all six fields,
 * null-safely where a field is a reference.
 */
package com.obvaria.app.points.network.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataResponse {

    /**
     * Rank starts at -1 and the text fields start at null, so an entry that lacks these keys keeps
     * those defaults.
     */
    public UserDataResponse() {
        this.rank = -1;
        this.mobileLastThree = null;
        this.initials = null;
    }

    @SerializedName("country_code")
    public final String countryCode = null;

    /**
     * The points are boxed as a Long, so a missing key stays null instead of becoming 0.
     */
    @SerializedName("points")
    public final Long points = null;

    @SerializedName("name")
    public final String name = null;

    @SerializedName("rank")
    public final int rank;

    @SerializedName("mobile_last_three")
    public final String mobileLastThree;

    @SerializedName("initials")
    public final String initials;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof UserDataResponse)) {
                return false;
            }
            UserDataResponse response = (UserDataResponse) o;
            // Equals matches fields in declaration order and stops at the first difference.
            if (!Intrinsics.areEqual(countryCode, response.countryCode)
                    || !Intrinsics.areEqual(points, response.points)
                    || !Intrinsics.areEqual(name, response.name) || rank != response.rank
                    || !Intrinsics.areEqual(mobileLastThree, response.mobileLastThree)
                    || !Intrinsics.areEqual(initials, response.initials)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order. Null fields count as 0, so an entry that
        // has only the default rank of -1 gives 0, then 0, then (0 * 31 - 1) * 31 = -31, then -31
        // * 31 = -961.
        int result = (countryCode != null ? countryCode.hashCode() : 0) * 31;
        result = ((points != null ? points.hashCode() : 0) + result) * 31;
        result = (((name != null ? name.hashCode() : 0) + result) * 31 + rank) * 31;
        result = ((mobileLastThree != null ? mobileLastThree.hashCode() : 0) + result) * 31;
        return result + (initials != null ? initials.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserDataResponse(countryCode=" + countryCode + ", points=" + points + ", name=" + name
                + ", rank=" + rank + ", mobileLastThree=" + mobileLastThree + ", initials=" + initials + ")";
    }

}
