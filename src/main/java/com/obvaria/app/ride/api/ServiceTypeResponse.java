/*
 * Wraps a success flag and a nested Data payload holding a list of integer service types, which
 * Gson reads from the "success" and "data" keys. Equality, hashing and toString work on both
 * levels. The nested Data delegates to its list, so two responses match when their flags match and
 * their lists hold the same integers in the same order.
 */
package com.obvaria.app.ride.api;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ServiceTypeResponse {
    @SerializedName("data")
    public Data data;
    @SerializedName("success")
    private boolean isSuccessful = false;

    public static final class Data {
        @SerializedName("service_types")
        public ArrayList<Integer> serviceTypes = null;

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            // ArrayList equality goes element by element and depends on order; a null list equals
            // only another null list.
            return Intrinsics.areEqual(this.serviceTypes, ((Data) other).serviceTypes);
        }

        public final int hashCode() {
            if (this.serviceTypes != null) {
                return this.serviceTypes.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "Data(serviceTypes=" + this.serviceTypes + ")";
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceTypeResponse)) {
            return false;
        }
        ServiceTypeResponse serviceTypeResponse = (ServiceTypeResponse) other;
        return this.isSuccessful == serviceTypeResponse.isSuccessful && Intrinsics.areEqual(this.data, serviceTypeResponse.data);
    }

    public final int hashCode() {
        int dataHash = 0;
        // The flag hashes to 1 or 0 rather than Boolean.hashCode's values, so a successful
        // response with null data hashes to 1*31 + 0 = 31 and a failed one to 0.
        int successHash = this.isSuccessful ? 1 : 0;
        if (successHash != 0) {
            successHash = 1;
        }
        int result = successHash * 31;
        if (this.data != null) {
            dataHash = this.data.hashCode();
        }
        return result + dataHash;
    }

    public final String toString() {
        return "ServiceTypeResponse(isSuccessful=" + this.isSuccessful + ", data=" + this.data + ")";
    }
}
