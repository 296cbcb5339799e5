/*
 * Wraps one nullable Boolean sent under auto_share_status, with value equality, hashing and a
 * readable string form.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FBAutoShareEnabledRequest {
    @SerializedName("auto_share_status")
    private final Boolean autoShareStatus;

    /**
     * Leaves the status null, so all instances built this way equal each other and hash to 0.
     */
    public FBAutoShareEnabledRequest() {
        this.autoShareStatus = null;
    }

    public FBAutoShareEnabledRequest(Boolean autoShareStatus) {
        this.autoShareStatus = autoShareStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FBAutoShareEnabledRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.autoShareStatus, ((FBAutoShareEnabledRequest) other).autoShareStatus);
    }

    @Override
    public final int hashCode() {
        Boolean autoShareStatus = this.autoShareStatus;
        // A non-null value uses Boolean.hashCode, which is 1231 for true and 1237 for false; null
        // gives 0.
        if (autoShareStatus != null) {
            return autoShareStatus.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FBAutoShareEnabledRequest(autoShareStatus=");
        sb.append(this.autoShareStatus);
        sb.append(")");
        return sb.toString();
    }
}
