/*
 * Immutable driver record whose fields map to JSON keys through SerializedName, with value-based
 * equals, hashCode and toString over all five fields. Only driverId and driverName must be
 * non-null; phone, image URL and vehicle text may be null.
 */
package com.obvaria.launchpad.launcher;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class DriverDetails {
    @SerializedName("driverId")
    public final String driverId;
    @SerializedName("driverName")
    public final String driverName;
    @SerializedName("driverPhone")
    public final String driverPhone;
    @SerializedName("profileImageUrl")
    public final String profileImageUrl;
    @SerializedName("vehicleDetails")
    public final String vehicleDetails;

    /**
     * Throws through Intrinsics when driverId or driverName is null; the other three values are
     * stored without checks, null included.
     */
    public DriverDetails(String driverId, String driverName, String driverPhone, String profileImageUrl, String vehicleDetails) {
        Intrinsics.checkParameterIsNotNull(driverId, "driverId");
        Intrinsics.checkParameterIsNotNull(driverName, "driverName");
        this.driverId = driverId;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.profileImageUrl = profileImageUrl;
        this.vehicleDetails = vehicleDetails;
    }

    /**
     * Sets driverPhone to null, so the third argument here is profileImageUrl, not the phone;
     * confusing the two overloads puts values into the wrong fields.
     */
    public DriverDetails(String driverId, String driverName, String profileImageUrl, String vehicleDetails) {
        this(driverId, driverName, null, profileImageUrl, vehicleDetails);
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; null or any other type returns false because
        // instanceof fails.
        if (this != o) {
            if (o instanceof DriverDetails) {
                DriverDetails driverDetails = (DriverDetails) o;
                // Each field is compared through Intrinsics.areEqual with the same field of the other object. The
                // fields and their order match hashCode.
                if (Intrinsics.areEqual(this.driverId, driverDetails.driverId) && Intrinsics.areEqual(this.driverName, driverDetails.driverName) && Intrinsics.areEqual(this.driverPhone, driverDetails.driverPhone) && Intrinsics.areEqual(this.profileImageUrl, driverDetails.profileImageUrl) && Intrinsics.areEqual(this.vehicleDetails, driverDetails.vehicleDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String driverId = this.driverId;
        // Folds the fields in the order equals checks them, as result * 31 plus each hash, with
        // null counting as 0. Example: driverId "a" (hash 97) with the rest null gives 97 * 31^4 =
        // 89581537; overflow from longer strings just wraps.
        int result = (driverId != null ? driverId.hashCode() : 0) * 31;
        String driverName = this.driverName;
        result = (result + (driverName != null ? driverName.hashCode() : 0)) * 31;
        String driverPhone = this.driverPhone;
        result = (result + (driverPhone != null ? driverPhone.hashCode() : 0)) * 31;
        String profileImageUrl = this.profileImageUrl;
        result = (result + (profileImageUrl != null ? profileImageUrl.hashCode() : 0)) * 31;
        String vehicleDetails = this.vehicleDetails;
        return result + (vehicleDetails != null ? vehicleDetails.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints nulls as the text null, e.g. DriverDetails(driverId=d1, driverName=N,
        // driverPhone=null, profileImageUrl=null, vehicleDetails=null).
        sb.append("DriverDetails(driverId=");
        sb.append(this.driverId);
        sb.append(", driverName=");
        sb.append(this.driverName);
        sb.append(", driverPhone=");
        sb.append(this.driverPhone);
        sb.append(", profileImageUrl=");
        sb.append(this.profileImageUrl);
        sb.append(", vehicleDetails=");
        sb.append(this.vehicleDetails);
        sb.append(")");
        return sb.toString();
    }

}
