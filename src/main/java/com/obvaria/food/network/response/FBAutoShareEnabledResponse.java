/*
 * Holds a data string and a boxed success flag, both null after construction, and compares, hashes
 * and prints them by value.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FBAutoShareEnabledResponse {

    @SerializedName("data")
    private final String data;

    /**
     * A boxed Boolean has three states: true, false, or null when the key is missing.
     */
    @SerializedName("success")
    private final Boolean success;

    /**
     * The char argument is ignored; it only gives this constructor a signature distinct from the
     * byte and no-arg ones.
     */
    private FBAutoShareEnabledResponse(char c) {
        this.data = null;
        this.success = null;
    }

    public FBAutoShareEnabledResponse(byte b) {
        this('\0');
    }

    public FBAutoShareEnabledResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FBAutoShareEnabledResponse) {
                FBAutoShareEnabledResponse fBAutoShareEnabledResponse = (FBAutoShareEnabledResponse) obj;
                if (!Intrinsics.areEqual(this.data, fBAutoShareEnabledResponse.data) || !Intrinsics.areEqual(this.success, fBAutoShareEnabledResponse.success)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String data = this.data;
        int hashCode = (data != null ? data.hashCode() : 0) * 31;
        Boolean success = this.success;
        // A null flag adds 0, and Boolean.hashCode gives 1231 for true and 1237 for false. Null
        // data with success true therefore hashes to 1231.
        return hashCode + (success != null ? success.hashCode() : 0);
    }

    public final String toString() {
        return "FBAutoShareEnabledResponse(data=" + this.data + ", success=" + this.success + ")";
    }
}
