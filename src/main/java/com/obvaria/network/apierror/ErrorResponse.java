/*
 * Gson model of an error payload holding an untyped data value and a list of Error entries, with
 * equality and hashing over both.
 */
package com.obvaria.network.apierror;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds, such as
     * a map, list, string, number or boolean.
     */
    @SerializedName("data")
    public Object data;
    @SerializedName("errors")
    public List<Error> errors;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResponse) {
                ErrorResponse errorResponse = (ErrorResponse) obj;
                // The errors lists are compared with List.equals, which checks size and order and
                // defers to Error.equals for each element.
                if (Intrinsics.areEqual(this.data, errorResponse.data) && Intrinsics.areEqual(this.errors, errorResponse.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object data = this.data;
        int i = 0;
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        List<Error> errors = this.errors;
        if (errors != null) {
            i = errors.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "ErrorResponse(data=" + this.data + ", errors=" + this.errors + ")";
    }
}
