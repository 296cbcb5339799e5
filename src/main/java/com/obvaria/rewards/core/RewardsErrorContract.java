/*
 * Gson-mapped error envelope: a success flag plus a list of RewardsErrorBody entries. Equals and
 * hashCode compare both fields by value.
 */
package com.obvaria.rewards.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsErrorContract {

    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    public List<RewardsErrorBody> errors;

    public final boolean equals(Object obj) {
        // True for the same reference; otherwise obj must be a RewardsErrorContract with the same
        // flag and a null-aware equal errors list.
        if (!(this != obj)) {
        } else if ((!(obj instanceof RewardsErrorContract)) || success != ((RewardsErrorContract) obj).success || !Intrinsics.areEqual(errors, ((RewardsErrorContract) obj).errors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
            // Success gives 1 or 0, multiplied by 31 before the list hash is added (0 for null).
            // For example, true with a null list gives 31.
            int hashCode = success ? 1 : 0;
            List<RewardsErrorBody> list = errors;
            return ((hashCode) * 31) + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "RewardsErrorContract(success=" + success + ", errors=" + errors + ")";
    }
}
