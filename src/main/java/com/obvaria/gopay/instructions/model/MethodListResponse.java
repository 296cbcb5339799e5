/*
 * Gson wrapper holding a MethodsResponse under the "methods" key. Equality, hash and string form
 * are taken from that one nested value.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MethodListResponse {

    @SerializedName("methods")
    public MethodsResponse methods;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MethodListResponse) {
                MethodListResponse methodListResponse = (MethodListResponse) obj;
                if (Intrinsics.areEqual(this.methods, methodListResponse.methods)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Delegates to the nested value's hash, or returns 0 when it is null, so an empty wrapper
     * always hashes to 0.
     */
    public final int hashCode() {
        MethodsResponse methodsResponse = this.methods;
        if (methodsResponse != null) {
            return methodsResponse.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "MethodListResponse(methods=" + this.methods + ")";
    }
}
